/*
 * Sells mob items from a second menu. GUI fills a shared template with a villager item plus one
 * egg for each recognised line of the player's own mob file, then returns a titled copy. clicked
 * matches the clicked item's metadata against each item for sale and reads that item's price from
 * its first lore line. It then charges the player through getPlayerMoney and setPlayerMoney, which
 * handle Info.txt the same way as buyGUI's methods. initialize must run before GUI, because GUI
 * clears startGUI.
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
 * Mob shop, opened from the spawner item in buyGUI. It reads and writes balances in Info.txt with
 * the same "name,letter,amount" layout. It lists a player's mobs from a separate per-player file.
 */
public class mobGUI {
    /**
     * Template shared across players and calls; it is null until initialize runs.
     */
    public static Inventory startGUI;
    public static  String inventory_Name;
    /**
     * 36 slots with indexes 0 to 35. The file loop in GUI also uses this bound.
     */
    public static int inv_Rows = 36;
    public static Player player;

    public mobGUI(){
    }

    public static void initialize(){
        inventory_Name = "Buy Mobs";
        // The template is untitled; only the copy returned by GUI carries the "Buy Mobs" title.
        startGUI = Bukkit.createInventory(null,inv_Rows);
    }

    /**
     * startGUI is shared across players and calls, so it is emptied first. Callers get a fresh
     * inventory holding a copy.
     */
    public static Inventory GUI(Player p) throws IOException {
        // Each call returns a new inventory, so two players viewing the menu get separate copies.
        Inventory returnInventory = Bukkit.createInventory(null, inv_Rows, inventory_Name);
        startGUI.clear();
        // Slot 0 always holds the villager, whatever the mob file contains.
        startGUI.setItem(0, ItemManager.villager);

        //Set up the mob file


        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
        // Each player has a separate file named after them, so "Steve" reads "SteveMobs.txt"
        // beside the jar.
        File f = new File(jarFile.getParentFile().getPath() + File.separator + ""+p.getName()+"Mobs.txt");

        //Create the file if it doesnt exist
        if(!f.exists()) {
            // Logged to the server console. A new file is empty, so the menu then shows only the
            // villager.
            System.out.println("Creating mobs file");
            try {
                f.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        // Scanner(File) throws FileNotFoundException if the file could not be created.
        Scanner s = new Scanner(f);
        // The slot equals the line number. The first line goes to slot 1 because slot 0 holds the
        // villager. An unrecognised line still uses up its slot, which stays empty.
        // Only the first 35 lines have a slot.
        int y = 0;
        while (s.hasNextLine() && y < inv_Rows - 1){
            y++;
            String fPut = s.nextLine();

            // Equality is exact and case-sensitive with no trimming, so "blaze" or "Blaze " leaves
            // its slot empty. Because equals compares the whole line, "Zombie Villager" never
            // reaches the "Zombie" test.
            if(fPut.equals("Blaze")){
                startGUI.setItem(y,ItemManager.BlazeEgg);
            }
            else if(fPut.equals("Cave Spider")){
                startGUI.setItem(y,ItemManager.CaveSpiderEgg);
            }
            else if(fPut.equals("Drowned")){
                startGUI.setItem(y,ItemManager.DrownedEgg);
            }
            else if(fPut.equals("Guardian")){
                startGUI.setItem(y,ItemManager.GuardianEgg);
            }
            else if(fPut.equals("Husk")){
                startGUI.setItem(y,ItemManager.HuskEgg);
            }
            else if(fPut.equals("Pillager")){
                startGUI.setItem(y,ItemManager.PillagerEgg);
            }
            else if(fPut.equals("Wither Skeleton")){
                startGUI.setItem(y,ItemManager.WitherSkeletonEgg);
            }
            else if(fPut.equals("Stray")){
                startGUI.setItem(y,ItemManager.StrayEgg);
            }
            else if(fPut.equals("Skeleton")){
                startGUI.setItem(y,ItemManager.SkeletonEgg);
            }
            else if(fPut.equals("Spider")){
                startGUI.setItem(y,ItemManager.SpiderEgg);
            }
            else if(fPut.equals("Vindicator")){
                startGUI.setItem(y,ItemManager.VindicatorEgg);
            }
            else if(fPut.equals("Witch")){
                startGUI.setItem(y,ItemManager.WitchEgg);
            }
            else if(fPut.equals("Zombie Villager")){
                startGUI.setItem(y,ItemManager.ZombieVillagerEgg);
            }
            else if(fPut.equals("Zombie")){
                startGUI.setItem(y,ItemManager.ZombieEgg);
            }

        }
        s.close();


        // Copies the template into the titled inventory. startGUI keeps these items until the next
        // GUI call clears it.
        returnInventory.setContents(startGUI.getContents());
        return returnInventory;
    }

    /**
     * The branches are tried in order and at most one runs; inv is not read.
     */
    public static void clicked(Player p, ItemStack clicked, Inventory inv) throws IOException {
        // The villager branch gives villagerSummoner rather than the shown item, while every egg
        // branch gives the same item it displays.
        if(clicked.getItemMeta().equals(ItemManager.villager.getItemMeta())){
            // The price comes from the shop item's own lore: the first line minus its first
            // character, so one symbol followed by "40" costs 40.0.
            StringBuilder sb = new StringBuilder(ItemManager.villager.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            // Reads Info.txt; an unlisted player has 0.
            Double playerWorth = getPlayerMoney(p.getName());

            // A price equal to the balance is accepted and leaves 0.
            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.villagerSummoner);
                // Writes playerWorth - price back, so 100.0 - 40.0 stores 60.0 on the player's
                // line.
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                // Sent when the balance is below the price; nothing is given or written.
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.BlazeEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.BlazeEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                // Gives the ItemManager item itself, so the player gets a stack whose meta equals
                // the one this branch matches.
                p.getInventory().addItem(ItemManager.BlazeEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.CaveSpiderEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.CaveSpiderEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.CaveSpiderEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.DrownedEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.DrownedEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.DrownedEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.GuardianEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.GuardianEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.GuardianEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.HuskEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.HuskEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.HuskEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.PillagerEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.PillagerEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.PillagerEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.WitherSkeletonEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.WitherSkeletonEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.WitherSkeletonEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.StrayEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.StrayEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.StrayEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.SkeletonEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.SkeletonEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.SkeletonEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.SpiderEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.SpiderEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.SpiderEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.VindicatorEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.VindicatorEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.VindicatorEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.WitchEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.WitchEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.WitchEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.ZombieVillagerEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.ZombieVillagerEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.ZombieVillagerEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }
        else if(clicked.getItemMeta().equals(ItemManager.ZombieEgg.getItemMeta())){
            StringBuilder sb = new StringBuilder(ItemManager.ZombieEgg.getItemMeta().getLore().get(0));
            sb.deleteCharAt(0);
            Double price = Double.parseDouble(sb.toString());
            Double playerWorth = getPlayerMoney(p.getName());

            if(price <= playerWorth){
                p.getInventory().addItem(ItemManager.ZombieEgg);
                setPlayerMoney(p.getName(),(playerWorth-price));
            }
            else{
                p.sendMessage("You are too poor");
            }
        }

        // Runs after every click: bought, refused or unmatched. buyGUI closes only after its coal
        // branch.
        p.closeInventory();
    }

    /**
     * Returns the balance from the first Info.txt line that begins with name and a comma. For
     * "Alex,W,100.0" the name is four characters long and the value begins at index 7, giving
     * 100.0. Returns 0 when no line matches, so an unlisted player can buy only items priced at
     * zero or less.
     */
    public static double getPlayerMoney(String name) throws FileNotFoundException {
        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));

        // Looks for Info.txt in the jar's folder. A missing file makes the Scanner throw
        // FileNotFoundException to the caller.
        Scanner scanner = new Scanner(new File(jarFile.getParentFile().getPath() + File.separator + "Info.txt"));
        int LineN = 0;
        boolean whileBreak = false;
        boolean nameExists = false;
        double returnValue = 0;

        while(scanner.hasNextLine()){
            String line = scanner.nextLine();
            // Walks the name along the line one character at a time. The first mismatch, or the
            // line running out, moves on to the next line.
            for(int i = 0; i < name.length(); i++){
                if(i < line.length() && name.charAt(i) == line.charAt(i)){
                    // The comma check keeps "Alex" from matching a line for "Alexa". At this point
                    // i is name.length() - 1, which is 3 for "Alex".
                    if(i == name.length()-1 && line.startsWith(",", i + 1)){
                        whileBreak = true;
                        nameExists = true;
                        String valueString = "";
                        // This count is the number of characters from the start of the value to
                        // the end of the line. For "Alex,W,100.0" it is 12 - 3 - 4 = 5, which
                        // reads "100.0".
                        for(int h = 0; h < line.length()-i-4;h++){

                            // i + 4 skips the comma, the letter and the second comma, so for
                            // "Alex" reading starts at index 7.
                            valueString += line.charAt(i+4+h);
                        }
                        // A value that is not a number, or an empty one, makes parseDouble throw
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
            // Stops at the first matching line, so any later line for the same name is ignored.
            if(whileBreak){
                break;
            }
        }
        scanner.close();
        return returnValue;
    }

    /**
     * Writes value into the first line beginning with name and a comma, and keeps the name and
     * letter. For example, "Alex,W,100.0" with 75 becomes "Alex,W,75.0". If no line matches,
     * every line is copied and the file is rewritten unchanged.
     */
    public static void setPlayerMoney(String name, double value) throws IOException {
        // Holds the whole file, the updated line included, before anything is written back.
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
                        // Strings are immutable, so the deletes happen on a builder, and
                        // line.length() in the loop below stays the original length.
                        StringBuilder sb = new StringBuilder(line);
                        whileBreak = true;
                        nameExists = true;
                        // Each delete at index i + 4 pulls the next character into that spot, so
                        // five deletes at index 7 turn "Alex,W,100.0" into "Alex,W,".
                        for(int h = 0; h < line.length()-i-4;h++) {
                            sb.deleteCharAt(i+4);
                        }
                        // Appending a double uses Java's string form, so 75 is written as "75.0".
                        line = sb.toString() + "" + value;
                        break;
                    }
                }
                else{
                    LineN++;
                    break;
                }
            }

            // Changed and unchanged lines are both kept, so no line is lost when the file is
            // rewritten.
            lines.add(line);

            // Stops after the first match; the loop below copies the remaining lines as they are.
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
            // Creating the writer empties Info.txt, so every line must already be in memory.
            pwOb  = new PrintWriter(new File(jarFile.getParentFile().getPath() + File.separator + "Info.txt"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        pwOb.flush();

        for(int l = 0; l < lines.size(); l++){
            // println ends each line with the platform line separator, so the rewritten file may
            // use different line endings than before.
            pwOb.println(lines.get(l));
        }
        pwOb.close();
    }
}
