package com.company.GUIS;

import com.company.Items.ItemManager;
import com.company.Main;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * One-row menu. The GUIS classes share this pattern: a static template filled on each open, then
 * copied into a fresh titled inventory.
 */
public class MenuGUI {

    public static Inventory startGUI;//the actual gui that is created once and set to what a fresh opened menu should look like. Static so that it is global variable everyone in class can see
    public static String inventory_Name;//the name of the menu
    /**
     * This is passed to createInventory as the slot count, so 9 means one row of nine slots.
     */
    public static int inv_Rows = 9;//rows
    public static Player player;//player that has it opened

    public static void initialize(){//creates the Inventory
        inventory_Name = "Menu";

        startGUI = Bukkit.createInventory(null, inv_Rows);//the server creates an inventory with no owner/player connected to it, and a rows and a title
    }

    public static Inventory GUI(Player p) throws IOException {//this method is run when the command to open the menu inventory is called
        Inventory returnInventory = Bukkit.createInventory(null, inv_Rows, inventory_Name);//creates a new inventory with a title of inventory_Name

        // The template is shared by all players. Each caller still gets a separate Inventory
        // object, created above with the title.
        startGUI.setItem(0, ItemManager.sign);//puts the sign item in slot 0 of the global menu inventory.


        returnInventory.setContents(startGUI.getContents());//return inventory has the contents set to the contents of the global menu.


        return returnInventory;//return inventory is returned to the player p.
    }

    public static void clicked(Player p, ItemStack clicked, Inventory inv) throws IOException {//this method is run everytime one of the items in the menu inventory is clicked.
        // Compares ItemMeta rather than the whole ItemStack, so the stack size is ignored.
        if(clicked.getItemMeta().equals(ItemManager.Red.getItemMeta()) || clicked.getItemMeta().equals(ItemManager.Blue.getItemMeta()) || clicked.getItemMeta().equals(ItemManager.White.getItemMeta()) || clicked.getItemMeta().equals(ItemManager.Brown.getItemMeta())){
            // Returns ' ' when the player has no line in Info.txt. That matches no case, so
            // nothing is given.
            char element = readingFile(p.getName());
          switch(element){
            case 'A': p.getInventory().addItem(ItemManager.White);
              break;
            case 'E': p.getInventory().addItem(ItemManager.Brown);
              break;
            case 'F': p.getInventory().addItem(ItemManager.Red);
              break;
            case 'W': p.getInventory().addItem(ItemManager.Blue);
              break;
           }

        }

    }

    /**
     * Info.txt lines look like "name,element,0". Example: for "Bob" and the line "Bob,F,0", all
     * three letters match at i = 2, so the element is line.charAt(4), which is 'F'.
     */
    public static char readingFile(String name) throws IOException{
        
        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString())); // Gets the .jar file
        Scanner scanner = new Scanner(new File(jarFile.getParentFile().getPath()+ File.separator + "Info.txt")); //File directory for storing stats

        String line;
        int LineN = 0;

        boolean whileBreak = false;
        //How this while loop works is that it cuts the line into 1 letter each time and compares to the player name that is given as a paramater. 
        //e.g. charAt(i).equals(string.charAt(i)) --> Ex: "Beta" (Mine name) and line is "Bacon". The first index would be "B" == "B". Then increases to 
        //1, e is not equal toa.

        char Element = ' ';
       
        // Stops at the first matching line. A line that differs at any compared character, or
        // whose name goes on past this one, is skipped.
        while(scanner.hasNextLine()) {
            line = scanner.nextLine(); //creates a new string with value line, and next gets the index(which line number) and whenever it reaches line then it breaks.
            
            for(int i = 0; i < name.length(); i++){
              
                if(i >= line.length() || name.charAt(i) != line.charAt(i)){
                    LineN++;
                    break;
                }  else{
                    
                    if(i == name.length()-1 && line.startsWith(",", i + 1)){
                        whileBreak = true;
                        Element = line.charAt(i + 2); //Set Element value from the text file: index i+1 is the comma after the name and i+2 is the element letter
                        break;

                    }
                }
            } //here, we check what element the name corresponds to 'A','F','W', or 'E'
            if(whileBreak){
                break;
    
            } 
        }
              
        scanner.close();
        return Element;
    }

}
