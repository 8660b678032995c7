package com.company.GUIS;

import com.company.Info.PlayerInfo;
import com.company.Items.ItemManager;
import com.company.Main;
import com.company.events.playerJoinListener;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Element picker. A click grants the starter kit, registers a PlayerInfo with an energy boss bar,
 * and records the choice in Info.txt.
 */
public class StartGUI {

    public static Inventory startGUI;//the actual gui that is created once and set to what a fresh opened menu should look like. Static so that it is global variable everyone in class can see
    public static String inventory_Name;//the name of the menu
    public static int inv_Rows = 9;//rows
    public static Player player;//player that has it opened

    public static void initialize(){//creates the Inventory
        inventory_Name = "Pick Your Element";

        startGUI = Bukkit.createInventory(null, inv_Rows);//the server creates an inventory with no owner/player connected to it, and a rows and a title
    }

    public static Inventory GUI(Player p){//this method is run when the command to open the ElementPicker  inventory is called
        Inventory returnInventory = Bukkit.createInventory(null, inv_Rows, inventory_Name);//creates a new inventory with a title of inventory_Name

        // Element slots 0 to 3 are fixed here. clicked identifies the choice only by item meta,
        // not by slot position.
        startGUI.setItem(0, ItemManager.Fire);//puts the fire item in slot 0
        startGUI.setItem(1, ItemManager.Water);//puts the water item in slot 1
        startGUI.setItem(2, ItemManager.Air);
        startGUI.setItem(3, ItemManager.Earth);


        returnInventory.setContents(startGUI.getContents());//return inventory has the contents set to the contents of the global menu which includes the four element items.



        return returnInventory;//return inventory is returned to the player p.
    }

    public static void clicked(Player p, ItemStack clicked, Inventory inv){//this method is run everytime one of the items in the menu inventory is clicked.
        // Stays ' ' if the clicked item is none of the four elements. The Info.txt line is still
        // written with that blank.
        char PlayerElement = ' ';
        // The letters F, W, A and E set here are the ones MenuGUI.readingFile and its switch
        // expect back from Info.txt.
        if(clicked.getItemMeta().equals(ItemManager.Fire.getItemMeta())){
            //adds the fire items
            PlayerElement = 'F';
            p.getInventory().addItem(ItemManager.book);
            p.getInventory().addItem(ItemManager.fireBall);
            p.getInventory().addItem(ItemManager.blazeRod);
            p.getInventory().addItem(ItemManager.ruby);
            p.getInventory().addItem(ItemManager.passPort);
            // Bar colour follows the element: red for fire, blue for water, yellow for air, green
            // for earth.
            playerJoinListener.pInfoList.add(new PlayerInfo(p, Bukkit.getServer().createBossBar("Energy", BarColor.RED, BarStyle.SOLID)));

        } else if(clicked.getItemMeta().equals(ItemManager.Water.getItemMeta())){
            //adds the water items
            PlayerElement = 'W';
            p.getInventory().addItem(ItemManager.book);
            p.getInventory().addItem(ItemManager.heartOfTheSea);
            p.getInventory().addItem(ItemManager.sugar);
            p.getInventory().addItem(ItemManager.passPort);
            p.getInventory().addItem(ItemManager.prism);
            playerJoinListener.pInfoList.add(new PlayerInfo(p, Bukkit.getServer().createBossBar("Energy", BarColor.BLUE, BarStyle.SOLID)));

        } else if(clicked.getItemMeta().equals(ItemManager.Air.getItemMeta())){
            //adds the air items
            PlayerElement = 'A';
            p.getInventory().addItem(ItemManager.book);
            p.getInventory().addItem(ItemManager.rabbitFoot);
            p.getInventory().addItem(ItemManager.feather);
            p.getInventory().addItem(ItemManager.snowBall);
            p.getInventory().addItem(ItemManager.elytra);
            p.getInventory().addItem(ItemManager.passPort);
            playerJoinListener.pInfoList.add(new PlayerInfo(p, Bukkit.getServer().createBossBar("Energy", BarColor.YELLOW, BarStyle.SOLID)));

        } else if(clicked.getItemMeta().equals(ItemManager.Earth.getItemMeta())) { //adds the earth items
            PlayerElement = 'E';
            p.getInventory().addItem(ItemManager.book);
            p.getInventory().addItem(ItemManager.slimeBall);
            p.getInventory().addItem(ItemManager.clayBall);
            p.getInventory().addItem(ItemManager.passPort);
            playerJoinListener.pInfoList.add(new PlayerInfo(p, Bukkit.getServer().createBossBar("Energy", BarColor.GREEN, BarStyle.SOLID)));


        }

        try {
            File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
            PrintWriter pw = new PrintWriter(new FileWriter(jarFile.getParentFile().getPath()+File.separator + "Info.txt", true));

            // Field order must stay name, element, 0, because readingFile takes the element from
            // the character two past the end of the name. Example: "Bob,F,0".
            pw.println(p.getName() + "," + PlayerElement + "," + 0); //Basically creates a Log or database and "saves" the player data.
            pw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        

        // The inventory closes even when no element matched.
        p.closeInventory();//inventory closes after items are given and created
    }

}
