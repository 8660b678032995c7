/*
 * Builds a sell screen that mirrors a player's own inventory, prices each item from a store file,
 * and on a click removes the item, pays the player and records the sale. translate lays out the
 * player's items with createItem, and each is priced by getNewPrice. getNewPrice reads every line
 * of StoreInventory.txt and combines the average stored price with getPercent's share of the total
 * quantity. clicked works out the same price, clears the real slot, updates the balance through
 * getPlayerMoney and setPlayerMoney on Info.txt, then folds the sale into the store with
 * setNewData. Both text files sit in the folder holding the jar that contains Main, and each
 * file-reading method rebuilds that path and reopens the file, so nothing is cached between calls.
 */
package com.company.GUIS;

import com.company.Main;
import com.company.commands.Start;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class sellGUI {

    /**
     * Empty 36-slot inventory made by initialize; translate builds a fresh inventory on each call
     * instead of filling this one.
     */
    public static Inventory startGUI;
    public static String inventory_Name;
    /**
     * Slot count, four rows of nine; Bukkit chest inventories take sizes in multiples of nine.
     */
    public static int inv_Rows = 4 * 9;
    public static Player player;

    /**
     * Must run before translate, which titles its inventory with inventory_Name.
     */
    public static void initialize()
    {
        inventory_Name = "Sell";
        startGUI = Bukkit.createInventory(null, inv_Rows);
    }

    /**
     * Each call builds a new inventory from the player's current items, so the prices reflect the
     * store file at that moment.
     */
    public static Inventory GUI(Player p) throws IOException {
        return translate(p);
    }

    public static void clicked(Player p, ItemStack clicked, Inventory inv, int slotNo) throws IOException {
        // A click on an empty slot carries no item to sell.
        if(clicked == null || clicked.getType().equals(Material.AIR))
        {
            return;
        }
        // A player with no line in Info.txt has no balance to pay into, so nothing is sold
        if(!Start.readingFile(p.getName()))
        {
            return;
        }
        // The price is worked out from the store data, as it is for the lore shown in the GUI
        Double price = getNewPrice(clicked);
        // slotNo is the raw slot; the view mirrors the inventory below it (slots 9-35, then the hotbar)
        p.getInventory().setItem(slotNo % 36 < 27 ? slotNo % 36 + 9 : slotNo % 36 - 27, null);
        // The payout is the unit price times the stack size, e.g. a price of 40.0 on a stack of 3
        // adds 120.0 to the balance read from Info.txt.
        setPlayerMoney(p.getName(), getPlayerMoney(p.getName()) + price*clicked.getAmount());
        p.closeInventory();
        // Recording after the payout means the price paid is based on the store as it stood before
        // this sale; the item's stored price then becomes this price.
        setNewData(clicked.getType().name(), clicked.getAmount(), price);
    }

    /**
     * Builds a display copy with the same type and amount, named by the material and carrying the
     * price as lore; the hidden enchantment only adds the glint, and the original stack is left
     * untouched.
     */
    public static ItemStack createItem(ItemStack original, double price)
    {
        ItemStack item = new ItemStack(original.getType(), original.getAmount());

        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(original.getType().name());
        List<String> lore = new ArrayList<String>();
        lore.add("$" + price);
        meta.setLore(lore);
        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(meta);

        return item;
    }

    /**
     * Player slots 9-35 fill view slots 0-26 and hotbar slots 0-8 fill view slots 27-35, the
     * layout that clicked undoes; empty and air slots stay blank.
     */
    public static Inventory translate(Player p) throws IOException {
        Inventory returnInventory = Bukkit.createInventory(null, inv_Rows, inventory_Name);
        for(int i = 0; i <= 35; i++)
        {
            if(i < 9)
            {
                if(!(p.getInventory().getItem(i) == null || p.getInventory().getItem(i).getType() == Material.AIR))
                {
                    returnInventory.setItem(i + 27, createItem(p.getInventory().getItem(i), getNewPrice(p.getInventory().getItem(i))));
                }
            }
            else
            {
                if(!(p.getInventory().getItem(i) == null || p.getInventory().getItem(i).getType() == Material.AIR))
                {
                    returnInventory.setItem(i - 9, createItem(p.getInventory().getItem(i), getNewPrice(p.getInventory().getItem(i))));
                }
            }

        }
        return returnInventory;
    }

    // Store lines have the form NAME(amount)[price]
    public static void setNewData(String name, int amount, double price) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));

        File dataFile = new File(jarFile.getParentFile().getPath() + File.separator + "StoreInventory.txt");

        // The writer opens in append mode, for a new item's line; an updated line rewrites the file
        // below.
        FileWriter fileWriter = new FileWriter(jarFile.getParentFile().getPath() + File.separator + "StoreInventory.txt", true);
        PrintWriter printWriter = new PrintWriter(fileWriter);

        Scanner scanner = new Scanner(dataFile);


        // An empty file has no line to match, so the sale is appended at once.
        if(dataFile.length() == 0)
        {
            printWriter.println(name + "(" + amount + ")[" + price + "]");
            scanner.close();
            printWriter.close();
            return;
        }
        else
        {
            int mismatchCount = 0;
            boolean nameExists = false;
            while(scanner.hasNextLine())
            {
                String currentLine = scanner.nextLine();

                // Walks the name one character at a time; the amount between the first ( and ) is
                // read again on every step but is used only on a match.
                for(int i = 0; i < name.length(); i++)
                {
                    boolean set = false;
                    String amountString = "";
                    for (int j = 0; j < currentLine.length(); j++) {
                        if (!set) {
                            if (currentLine.charAt(j) == '(') {
                                set = true;
                            }

                            continue;
                        } else {
                            if (!(currentLine.charAt(j) == ')')) {
                                amountString += currentLine.charAt(j);
                                continue;
                            }
                            else
                            {
                                if (currentLine.charAt(j) == ')') {
                                    break;
                                }
                            }
                        }
                    }

                    set = false;
                    // A line shorter than the name, or one that differs at any character, is not
                    // this item.
                    if(i >= currentLine.length() || !(name.charAt(i) == currentLine.charAt(i)))
                    {
                        mismatchCount++;
                        break;
                    }

                    // Only the full name followed directly by ( counts, so STONE does not match a
                    // line starting STONE_BRICKS(.
                    if (i != name.length() - 1 || !currentLine.startsWith("(", i + 1)) {
                        continue;
                    }
                    nameExists = true;
                    amount += Integer.parseInt(amountString);
                    currentLine = name + "(" + amount + ")[" + price + "]";

                }
                lines.add(currentLine);

                // Stopping at the first match leaves the remaining lines to the loop below, so
                // only one line is updated.
                if(nameExists)
                    break;
            }
            // Keep the lines after the updated one
            while(scanner.hasNextLine())
            {
                lines.add(scanner.nextLine());
            }

            scanner.close();
            if(nameExists) {
                // The append writer has written nothing; reopening without append truncates the
                // file, which is then rewritten from lines with the updated entry in place.
                printWriter.close();
                printWriter = new PrintWriter(dataFile);
                for (int i = 0; i < lines.size(); i++) {
                    printWriter.println(lines.get(i));
                }
                printWriter.close();
            }
            else
            {
                // No line matched, so the append writer adds the sale at the end and keeps the
                // earlier lines.
                printWriter.println(name + "(" + amount + ")[" + price + "]");
                printWriter.close();
            }


        }
    }


    /**
     * Prices an item as the mean of all stored prices divided by the item's share of the total
     * quantity. With A(10)[40.0] and B(30)[60.0], selling 5 of A gives a total of 5+10+30 = 45 and
     * a share of 15/45; the mean is 50.0, so the price is 150.0.
     */
    public static double getNewPrice(ItemStack item) throws IOException {
        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));

        File dataFile = new File(jarFile.getParentFile().getPath() + File.separator + "StoreInventory.txt");

        Scanner scanner = new Scanner(dataFile);

        ArrayList<Integer> quantityArray = new ArrayList<>();
        ArrayList<Double> priceArray = new ArrayList<>();

        boolean set = false;
        boolean priceSet = false;
        // An empty store has no prices to average, so a fixed starting price is used.
        if(dataFile.length() == 0)
        {
            scanner.close();
            return 50.0;
        }


        // Every line must hold both (quantity) and [price]; if either is missing, a string stays
        // empty and the parse below throws.
        while(scanner.hasNextLine())
        {
            String quantityString = "";
            String priceString = "";

            String currentLine = scanner.nextLine();

            for(int i = 0; i < currentLine.length(); i++) {



                    if (currentLine.charAt(i) == '(') {
                        set = true;
                    }
                else if (set) {
                    if (currentLine.charAt(i) != ')') {
                        quantityString += currentLine.charAt(i);
                    } else {
                        set = false;
                    }
                }

                if(currentLine.charAt(i) == '[')
                {
                    priceSet = true;
                }
                else if(priceSet){

                    if(currentLine.charAt(i) == ']')
                    {
                        priceSet = false;
                        // Reading stops at ], so anything after it on the line is ignored.
                        break;
                    }

                    priceString += currentLine.charAt(i);
                }

            }



            priceArray.add(Double.parseDouble(priceString));
            quantityArray.add(Integer.parseInt(quantityString));

        }

        scanner.close();
        // The item's own amount is added to the stored quantities, matching getPercent, which also
        // adds it to the item's stored amount.
        int sum = item.getAmount();

        for(int j = 0; j < quantityArray.size(); j++)
        {
            sum += quantityArray.get(j);
        }

        double percent = getPercent(item.getType().name(), sum, item);

        double avg = getAverage(priceArray);
        return avg/percent;
    }

    /**
     * Returns the item's stored amount plus the amount being sold, divided by total. An item with
     * no store line counts as 1, so it does not get a zero share: selling 5 of a new item against
     * a total of 45 gives 1/45, and with a mean of 50.0 the price is 2250.0.
     */
    public static double getPercent(String itemName, int total, ItemStack item) throws FileNotFoundException {

        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));

        File dataFile = new File(jarFile.getParentFile().getPath() + File.separator + "StoreInventory.txt");


        Scanner scanner = new Scanner(dataFile);
        int mismatchCount = 0;
        boolean done = false;
        boolean nameExists = false;
        int itemAmount = 0;

        while(scanner.hasNextLine())
        {
            String currentLine = scanner.nextLine();

            for(int i = 0; i < itemName.length(); i++) {

                // The name must be followed by "(", so the first line for this very item is taken.
                if(i >= currentLine.length() || itemName.charAt(i) != currentLine.charAt(i)) {
                    mismatchCount++;
                    break;
                }
                else {
                    if (i == itemName.length() - 1 && currentLine.startsWith("(", i + 1)) {
                        done = true;
                        nameExists = true;
                        String amountString = "";
                        boolean set = false;
                        for (int j = 0; j < currentLine.length(); j++) {
                            if (set) {
                                if (!(currentLine.charAt(j) == ')')) {
                                    amountString += currentLine.charAt(j);
                                } else {
                                    if (currentLine.charAt(j) == ')') {
                                        break;
                                    }
                                }
                            } else if (currentLine.charAt(j) == '(') {
                                set = true;
                            }

                        }
                        set = false;
                        itemAmount = Integer.parseInt(amountString) + item.getAmount();
                    }

                }

            }

            if(done)
                break;

        }
        if(itemAmount == 0)
            itemAmount ++;

        double percent = (double)itemAmount/total;

        scanner.close();
        return percent;
    }

    /**
     * An empty list gives 0.0/0, which is NaN for doubles rather than an exception; getNewPrice
     * reaches this call only after adding at least one price.
     */
    public static double getAverage(ArrayList<Double> prices)
    {
        double sum = 0;
        for(int i = 0; i < prices.size(); i++)
        {
            sum += prices.get(i);
        }

        return sum/prices.size();
    }



    /**
     * Replaces the balance on the player's Info.txt line and rewrites the whole file. The second
     * field must be one character long, because the balance is taken to start four characters past
     * the name's last index. If no line matches, the file is rewritten unchanged.
     */
    public static void setPlayerMoney(String name, double money) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));

        Scanner scanner = new Scanner(new File(jarFile.getParentFile().getPath() + File.separator + "Info.txt"));
        int mismatchCount = 0;
        boolean done = false;
        boolean nameExists = false;
        while(scanner.hasNextLine())
        {
            String currentLine = scanner.nextLine();

            for(int i = 0; i < name.length(); i++) {

                // The name must be followed by a comma, so only the player's own line matches.
                if(i >= currentLine.length() || name.charAt(i) != currentLine.charAt(i)) {
                    mismatchCount++;
                    break;
                }

                if (i != name.length() - 1 || !currentLine.startsWith(",", i + 1)) {
                    continue;
                }
                // The value starts four characters after the end of the name
                StringBuilder sb = new StringBuilder(currentLine);
                done = true;
                nameExists = true;
                // For the name Abc and the line "Abc,F,12.5", i is 2. Everything from index 6
                // onward is deleted, and the new balance is appended after "Abc,F,".
                for(int j = 0; j < currentLine.length()-i-4; j++)
                {
                    sb.deleteCharAt(i+4);
                }
                currentLine = sb.toString() + "" + money;

            }
            lines.add(currentLine);

            // The lines read so far, including the updated one, are already in lines; the rest are
            // copied after the loop.
            if(done)
                break;

        }
        // Keep the lines after the updated one
        while(scanner.hasNextLine())
        {
            lines.add(scanner.nextLine());
        }
        scanner.close();
        PrintWriter writer = null;
        try {
            // Opening without append truncates Info.txt before lines are written back.
            writer = new PrintWriter(new File(jarFile.getParentFile().getPath() + File.separator + "Info.txt"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        writer.flush();
        for(int i = 0; i < lines.size(); i++)
        {
            writer.println(lines.get(i));
        }
        writer.close();
    }

    /**
     * Reads the balance using the same name match as setPlayerMoney. For Abc,F,12.5 it copies the
     * 4 characters from index 6 and returns 12.5; a player with no line gets 0.
     */
    public static double getPlayerMoney(String name) throws FileNotFoundException {

        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));

        Scanner scanner = new Scanner(new File(jarFile.getParentFile().getPath() + File.separator + "Info.txt"));
        int mismatchCount = 0;
        boolean done = false;
        boolean nameExists = false;
        double returnValue = 0;
        while(scanner.hasNextLine())
        {
            String currentLine = scanner.nextLine();

            for(int i = 0; i < name.length(); i++) {

                if(i >= currentLine.length() || name.charAt(i) != currentLine.charAt(i)) {
                    mismatchCount++;
                    break;
                }
                if (i != name.length() - 1 || !currentLine.startsWith(",", i + 1)) {
                    continue;
                }
                done = true;
                nameExists = true;
                String value = "";
                for(int j = 0; j < currentLine.length()-i-4; j++)
                {
                    value += currentLine.charAt(i+4 + j);
                }
                returnValue = Double.parseDouble(value);


            }
            // The first matching line decides the result.
            if(done)
            {
                scanner.close();
                return(returnValue);
            }

        }
        scanner.close();
        return returnValue;
    }
}
