package com.company.GUIS;

import com.company.Items.ItemManager;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Shop hub with buy in slot 0 and sell in slot 1. Each one opens its own menu.
 */
public class ShopGUI {

    public static Inventory startGUI;//the actual gui that is created once and set to what a fresh opened shop menu should look like. Static so that it is global variable everyone in class can see
    public static String inventory_Name;//the name of the menu
    public static int inv_Rows = 9;//rows
    public static Player player;//player that has it opened

    public static void initialize(){//creates the Inventory
        inventory_Name = "Shop";

        startGUI = Bukkit.createInventory(null, inv_Rows);//the server creates an inventory with no owner/player connected to it, and a rows and a title
    }

    /**
     * Slots are written into the shared template on every open, so a change to ItemManager.buy or
     * sell shows up on the next open.
     */
    public static Inventory GUI(Player p) throws IOException {//this method is run when the command to open the shop inventory is called
        Inventory returnInventory = Bukkit.createInventory(null, inv_Rows, inventory_Name);//creates a new inventory with a title of inventory_Name

        startGUI.setItem(0, ItemManager.buy);//puts the buy stick in slot 0 of the shop tab
        startGUI.setItem(1, ItemManager.sell);//puts the sell stick in slot 1 of the shop tab


        returnInventory.setContents(startGUI.getContents());//return inventory has the contents set to the contents of the global shop menu which includes the buy and sell items.


        return returnInventory;//return inventory is returned to the player p.
    }

    public static void clicked(Player p, ItemStack clicked, Inventory inv) throws IOException {//this method is run everytime one of the itemsin the shop menu inventory is clicked.
        // Matching is by ItemMeta, so stack size doesn't matter. Any other item does nothing.
        if(clicked.getItemMeta().equals(ItemManager.buy.getItemMeta())){
            p.openInventory(buyGUI.GUI(p)); //opens buy gui
        } 
        else if (clicked.getItemMeta().equals(ItemManager.sell.getItemMeta())) {
            p.openInventory(sellGUI.GUI(p)); //opens sell gui
        }
    }

}
