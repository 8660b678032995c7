/*
 * Plugin entry point: when the server enables it, onEnable makes sure Info.txt and
 * StoreInventory.txt exist in the folder holding the plugin jar. It then registers each click or
 * event listener against this plugin, building each GUI's static inventory next to its listener.
 * Next it sets up item and strength-bar state and binds nine named commands to their executors.
 * StartGUI appends "name,element,0" lines to Info.txt and MenuGUI scans it, so creating the file
 * here lets those readers open it from the start.
 */
package com.company;

import com.company.GUIS.MenuGUI;
import com.company.GUIS.ShopGUI;
import com.company.GUIS.StartGUI;
import com.company.GUIS.TrapGUI;
import com.company.GUIS.buyGUI;
import com.company.GUIS.mobGUI;
import com.company.GUIS.sellGUI;
import com.company.Items.ItemManager;
import com.company.StrengthBar.StrengthBar;
import com.company.commands.Start;
import com.company.commands.SummonAirMoves;
import com.company.commands.SummonEarthMoves;
import com.company.commands.SummonFireMoves;
import com.company.commands.SummonWaterMoves;
import com.company.commands.clear;
import com.company.commands.getElement;
import com.company.commands.setMoney;
import com.company.commands.summonFlag;
import com.company.events.Events;
import com.company.events.MenuGUIClickListener;
import com.company.events.StartGuiClickListener;
import com.company.events.TrapGUIClickListener;
import com.company.events.buyGUIClickListener;
import com.company.events.changeItemListener;
import com.company.events.mobGUIClickListener;
import com.company.events.playerJoinListener;
import com.company.events.sellGUIClickListener;
import com.company.events.shopGUIClickListener;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Objects;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable(){
        // The code-source URL is turned into a URI and then a File so its parent folder can be
        // used; the GUI classes resolve their own data files, such as per-player Trap and Mobs
        // files, against this same folder.
        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
        File infoFile = new File(jarFile.getParentFile().getPath() + File.separator + "Info.txt");
        // An existing file is left untouched, so player lines saved before a restart are kept; a
        // failed create only prints the trace and enabling carries on.
        if (!infoFile.exists()) {
            System.out.println("Creating Info");
            try {
                infoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        File storeFile = new File(jarFile.getParentFile().getPath() + File.separator + "StoreInventory.txt");
        if (!storeFile.exists()) {
            System.out.println("Creating Shop Inventory");
            try {
                storeFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        new sellGUIClickListener(this);//create new listener
        sellGUI.initialize();//create Inventory

        new TrapGUIClickListener(this);//create new listener
        TrapGUI.initialize();

        new StartGuiClickListener(this);//create new listener
        StartGUI.initialize();//create Inventory

        new shopGUIClickListener(this);//create new listener
        ShopGUI.initialize();//create Inventory

        new MenuGUIClickListener(this);//create new listener
        MenuGUI.initialize();//create Inventory

        new Events(this);//creates Events listener

        new buyGUIClickListener(this);//create new listener
        buyGUI.initialize();//create Inventory

        new mobGUIClickListener(this);//create new listener
        mobGUI.initialize();//create Inventory

        new playerJoinListener(this);//creates Join listener

        new changeItemListener(this);

        // This runs after the GUIs' initialize calls; MenuGUI, ShopGUI, StartGUI and TrapGUI only
        // place ItemManager items when GUI() is called, not in initialize().
        ItemManager.init();

        StrengthBar.init();

        // getCommand gives null for a name missing from plugin.yml, and requireNonNull turns that
        // into the exception caught below; any bindings after the failing one are then skipped.
        try {//try catch is for potential null pointer exceptions
            Objects.requireNonNull(getCommand("getElement")).setExecutor(new getElement());//activates constructor of getElement and finds the corresponding command in plugin.yml
            Objects.requireNonNull(getCommand("start")).setExecutor(new Start());//activates constructor of Start and finds the corresponding command in plugin.yml
            Objects.requireNonNull(getCommand("getAirMoves")).setExecutor(new SummonAirMoves());
            Objects.requireNonNull(getCommand("getFireMoves")).setExecutor(new SummonFireMoves());
            Objects.requireNonNull(getCommand("getWaterMoves")).setExecutor(new SummonWaterMoves());
            Objects.requireNonNull(getCommand("getEarthMoves")).setExecutor(new SummonEarthMoves());
            Objects.requireNonNull(getCommand("clearFile")).setExecutor(new clear());
            Objects.requireNonNull(getCommand("getFlag")).setExecutor(new summonFlag());
            Objects.requireNonNull(getCommand("setMoney")).setExecutor(new setMoney());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }



    }

    /**
     * The server starts the plugin through onEnable, not through this method.
     */
    public static void main(String args[]){
        

    }

    public static void generateSoldiersList(){
    }

}
