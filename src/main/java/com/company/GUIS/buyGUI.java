/*
 * Builds a shop menu and sells coal, keeping player balances in a text file beside the plugin jar.
 * initialize must run first, since GUI clears and refills the shared startGUI and then copies it
 * into a new titled inventory for each player. readingFile picks the item for slot 2. clicked
 * either opens the mob shop or charges for coal, reading the balance with getPlayerMoney and
 * writing the reduced one with setPlayerMoney. Each of the three file methods opens the file anew
 * and finds a player by the first line that begins with the name and a comma.
 */
package com.company.GUIS;

import com.company.Items.ItemManager;
import com.company.Main;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Shop menu. Player data is kept in Info.txt beside the plugin jar, one line per player such as
 * "Steve,A,12.5": the name, a comma, one letter, a comma, then the balance.
 */
public class buyGUI {
    /**
     * Template shared by all callers. It is null until initialize runs, so GUI throws if called
     * before then.
     */
    public static Inventory startGUI;
    public static  String inventory_Name;
    /**
     * Slot count passed to createInventory: 36 slots, or four rows of nine. Bukkit requires a
     * multiple of nine here.
     */
    public static int inv_Rows = 36;
    public static Player player;


    public static void initialize(){
        inventory_Name = "Buy";
        // The template has no title; only the copy built in GUI shows inventory_Name.
        startGUI = Bukkit.createInventory(null,inv_Rows);
    }

    public buyGUI(){
    }

    /**
     * startGUI is shared by every caller, so it is emptied first. Each player receives a fresh
     * inventory that holds a copy of its contents.
     */
    public static Inventory GUI(Player p) throws IOException {
        Inventory returnInventory = Bukkit.createInventory(null, inv_Rows, inventory_Name);

        startGUI.clear();
        // A player with no line in Info.txt gets ' '. That matches no case and leaves slot 2
        // empty.
        char element = readingFile(p.getName());

        // Maps the stored letter to an item, so "Steve,W,12.5" puts Blue in slot 2. The match is
        // case-sensitive, so 'w' leaves the slot empty.
        switch(element) {
            case 'A' :
                startGUI.setItem(2,ItemManager.White);
                break;
            case 'W' :
                startGUI.setItem(2,ItemManager.Blue);
                break;
            case 'F' :
                startGUI.setItem(2,ItemManager.Red);
                break;
            case 'E' :
                startGUI.setItem(2,ItemManager.Brown);
                break;
        }

        // Slots 0 and 1 are filled on every call, whatever the letter.
        startGUI.setItem(0, ItemManager.spawner);
        startGUI.setItem(1, ItemManager.coalShop);
        returnInventory.setContents(startGUI.getContents());
        return returnInventory;
    }

    /**
     * Compares item metadata, not the stacks themselves, so any stack with the same meta as a menu
     * item acts as that item. Any other click does nothing and leaves the menu open.
     */
    public static void clicked(Player p, ItemStack clicked, Inventory inv) throws IOException {
        if(clicked.getItemMeta().equals(ItemManager.spawner.getItemMeta())){
            p.openInventory(mobGUI.GUI(p));
        }
        else if(clicked.getItemMeta().equals(ItemManager.coalShop.getItemMeta())){
            // The price comes from the shop item's first lore line with its first character
            // dropped, so a line of one symbol followed by "12.5" gives 12.5.
            StringBuilder sb = new StringBuilder(ItemManager.coalShop.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            // Equal amounts pass, so a player holding exactly the price ends at 0.
            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.coal);
                // The coal is given before the file is rewritten. The stored balance is the old
                // one minus the price, for example 12.5 - 5 = 7.5.
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
            p.closeInventory();
        }

    }
    /**
     * A line matches when it begins with the name and a comma, and the first such line wins. The
     * letter sits two characters after the name's last one; for "Steve,A,12.5" it is index 6.
     */
    public static char readingFile(String name) throws IOException {

        // Resolves the jar's own path and then its parent folder, where all three file methods
        // look for Info.txt. The Scanner throws FileNotFoundException if the file is absent.
        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));

        Scanner scanner = new Scanner(new File(jarFile.getParentFile().getPath() + File.separator + "Info.txt"));
        int LineN = 0;
        boolean whileBreak = false;
        char Element = ' ';

        while(scanner.hasNextLine()){
            String line = scanner.nextLine();
            // Compares the line with the name one character at a time and gives up on the first
            // mismatch or when the line is shorter. An empty name never matches, so the result is
            // ' '.
            for(int i = 0; i < name.length(); i++){
                if(i < line.length() && name.charAt(i) == line.charAt(i)){
                    // Requiring a comma right after the name stops "Steve" from matching a line
                    // for "Steven".
                    if(i == name.length()-1 && line.startsWith(",", i + 1)){
                        whileBreak = true;
                        Element = line.charAt(i+2);
                        break;
                    }
                }
                else{
                    LineN++;
                    break;
                }
            }
            if(whileBreak){
                break;
            }
        }

        scanner.close();
        return Element;
    }

    /**
     * The balance starts three characters after the name and runs to the end of the line, so
     * "Steve,A,12.5" gives 12.5. No match returns 0.
     */
    public static double getPlayerMoney(String name) throws FileNotFoundException {
        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));

        Scanner scanner = new Scanner(new File(jarFile.getParentFile().getPath() + File.separator + "Info.txt"));
        int LineN = 0;
        boolean whileBreak = false;
        boolean nameExists = false;
        double returnValue = 0;

        while(scanner.hasNextLine()){
            String line = scanner.nextLine();
            for(int i = 0; i < name.length(); i++){
                if(i < line.length() && name.charAt(i) == line.charAt(i)){
                    if(i == name.length()-1 && line.startsWith(",", i + 1)){
                        whileBreak = true;
                        nameExists = true;
                        String valueString = "";
                        // Runs line.length() - i - 4 times; for "Steve,A,12.5" that is 12 - 4 - 4
                        // = 4 characters, starting at index 8.
                        for(int h = 0; h < line.length()-i-4;h++){

                            valueString += line.charAt(i+4+h);
                        }
                        // If the text after the second comma is not a number, parseDouble throws
                        // NumberFormatException.
                        returnValue = Double.parseDouble(valueString);
                        break;
                    }
                }
                else{
                    LineN++;
                    break;
                }
            }
            if(whileBreak){
                break;
            }
        }
        scanner.close();
        return returnValue;
    }

    public static void setPlayerMoney(String name, double value) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));

        Scanner scanner = new Scanner(new File(jarFile.getParentFile().getPath() + File.separator + "Info.txt"));
        int LineN = 0;
        boolean whileBreak = false;
        boolean nameExists = false;

        while(scanner.hasNextLine()){
            String line = scanner.nextLine();
            for(int i = 0; i < name.length(); i++){
                if(i < line.length() && name.charAt(i) == line.charAt(i)){
                    if(i == name.length()-1 && line.startsWith(",", i + 1)){
                        // Repeated deletes at i + 4 strip the old balance, so "Steve,A,12.5"
                        // shrinks to "Steve,A," and 7.5 is appended to give "Steve,A,7.5".
                        StringBuilder sb = new StringBuilder(line);
                        whileBreak = true;
                        nameExists = true;
                        for(int h = 0; h < line.length()-i-4;h++) {
                            sb.deleteCharAt(i+4);
                        }
                        line = sb.toString() + "" + value;
                        break;
                    }
                }
                else{
                    LineN++;
                    break;
                }
            }

            // Every line that is read, changed or not, is kept so the rewrite reproduces the file.
            lines.add(line);

            if(whileBreak){
                break;
            }
        }

        // Keep the lines after the updated one
        while(scanner.hasNextLine()){
            lines.add(scanner.nextLine());
        }

        scanner.close();
        PrintWriter pwOb = null;
        try {
            // Opening the writer empties the file, which is why every line is read into memory
            // first.
            pwOb  = new PrintWriter(new File(jarFile.getParentFile().getPath() + File.separator + "Info.txt"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        pwOb.flush();

        for(int l = 0; l < lines.size(); l++){
            pwOb.println(lines.get(l));
        }
        pwOb.close();
    }
}
