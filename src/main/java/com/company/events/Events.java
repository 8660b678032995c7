/*
 * Reacts when a player uses the passport, book or trap key, each recognised by an exact ItemMeta
 * match with ItemManager's stack. It opens the shop or the menu, or for the key either builds a
 * trap or opens the trap menu. The constructor registers the instance itself, so creating it is
 * enough, and each extra instance would handle every use again.
 */
package com.company.events;

import com.company.GUIS.MenuGUI;
import com.company.GUIS.ShopGUI;
import com.company.GUIS.TrapGUI;
import com.company.Items.ItemManager;
import com.company.Main;

import java.io.File;
import java.io.IOException;
import java.net.URI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class Events implements Listener{
	
	private Main plugin;

    public Events(Main plugin){
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onUse(PlayerInteractEvent e) throws IOException {
        Player p = e.getPlayer();
        try
        {
            // An empty hand makes getItem null, and the NullPointerException this throws is caught
            // below.
            if (e.getItem().getItemMeta().equals(ItemManager.passPort.getItemMeta())) {
                p.openInventory(ShopGUI.GUI(p));//the passport opens the shop
            }
            else if (e.getItem().getItemMeta().equals(ItemManager.book.getItemMeta())) {
                p.openInventory(MenuGUI.GUI(p));//the book opens the menu
            }
            else if (e.getItem().getItemMeta().equals(ItemManager.TrapKey.getItemMeta())) {
                // With no saved trap the key builds one where the player looks; otherwise it opens the trap menu
                File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
                // For Steve this is SteveTrap.txt in the folder that holds the plug-in's jar. An
                // empty file counts as no trap, and that is how the trap menu's remove button
                // leaves it.
                File trapFile = new File(jarFile.getParentFile().getPath() + File.separator+""+ p.getName() +"Trap.txt");
                if(!trapFile.exists() || trapFile.length() == 0)
                {
                    playerJoinListener.buildTrap(p, trapFile);
                }
                else
                {
                    p.openInventory(TrapGUI.GUI(p));
                }
            }
        }
        catch(NullPointerException f)
        {
            System.out.println("Nothing Held");
        }
    }
}
