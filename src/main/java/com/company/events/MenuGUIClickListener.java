/*
 * Sends each click in a view titled exactly "Menu" to MenuGUI.clicked, with the clicker, the
 * clicked stack and the view's top inventory. Clicks in the player's own inventory below the menu
 * are sent too.
 */
package com.company.events;

import com.company.GUIS.MenuGUI;
import com.company.Main;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuGUIClickListener implements Listener{
	
	private Main plugin;

    public MenuGUIClickListener(Main plugin){
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) throws IOException {
   
        if (e.getView().getTitle().equals("Menu")) {
            try
            {
        	MenuGUI.clicked((Player)e.getWhoClicked(), e.getCurrentItem(),e.getInventory());
            }
            catch(NullPointerException f)
            {
        	// An empty slot gives a null current item, and the NullPointerException this raises is
        	// only logged.
        	System.out.println("Nothing Selected");
            }
        }
    }
}
