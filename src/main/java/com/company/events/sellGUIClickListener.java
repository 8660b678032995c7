/*
 * Passes clicks in any inventory view titled "Sell" to sellGUI.clicked, with the player, the
 * clicked item, the inventory and the raw slot. A NullPointerException from that call is caught
 * and logged as nothing selected. The constructor registers the listener itself.
 */
package com.company.events;

import com.company.GUIS.sellGUI;
import com.company.Main;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class sellGUIClickListener implements Listener{
	
	private Main plugin;

    public sellGUIClickListener(Main plugin){
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) throws IOException {
   
        if (e.getView().getTitle().equals("Sell")) {
            try
            {
        	sellGUI.clicked((Player)e.getWhoClicked(), e.getCurrentItem(),e.getInventory(),e.getRawSlot());
            }
            catch(NullPointerException f)
            {
        	System.out.println("Nothing Sold Selected");
            }
        }
    }
}
