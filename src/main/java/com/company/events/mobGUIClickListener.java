/*
 * Forwards clicks in the view titled "Buy Mobs" to mobGUI.clicked, which sells the egg clicked at
 * its listed price.
 */
package com.company.events;

import com.company.GUIS.mobGUI;
import com.company.Main;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class mobGUIClickListener implements Listener{
	
	private Main plugin;

    public mobGUIClickListener(Main plugin){
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) throws IOException {
   
        if (e.getView().getTitle().equals("Buy Mobs")) {
            try
            {
        	// Lower-inventory clicks reach mobGUI too, with the mob menu as the inventory
        	// argument. Nulls from empty slots are only logged.
        	mobGUI.clicked((Player)e.getWhoClicked(), e.getCurrentItem(),e.getInventory());
            }
            catch(NullPointerException f)
            {
        	System.out.println("Nothing Selected");
            }
        }
    }
}
