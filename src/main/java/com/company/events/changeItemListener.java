/*
 * Shows a player their stored money on the action bar when they switch to a hotbar slot holding an
 * item whose meta equals ItemManager.book's. readingFile finds the player's first line in Info.txt
 * and parses everything after the name, comma, element letter and separator as a double. The
 * handler rounds that value to two places before showing it. A player with no line shows $0.0.
 */
package com.company.events;

import com.company.Items.ItemManager;
import com.company.Main;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Scanner;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;

public class changeItemListener implements Listener{
	private Main plugin;

    /**
     * Registers itself with the plugin manager, so creating one instance is enough to receive
     * events.
     */
    public changeItemListener(Main plugin){
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onItemHeld(PlayerItemHeldEvent e) throws IOException {
   
    	// The null check runs first because an empty slot has no meta to compare.
    	if(e.getPlayer().getInventory().getItem(e.getNewSlot()) != null && e.getPlayer().getInventory().getItem(e.getNewSlot()).getItemMeta().equals(ItemManager.book.getItemMeta()))
    	{
    		Player player = e.getPlayer();
    		BigDecimal bd = new BigDecimal(readingFile(player.getName()));
    		// Rounds half up to two places, so 3.14159 becomes 3.14; doubleValue then drops
    		// trailing zeros, so 12.50 shows as 12.5.
    		bd = bd.setScale(2, RoundingMode.HALF_UP);
    		player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent("Money: $" + bd.doubleValue()));
    	}
    }
    
    public static double readingFile(String name) throws IOException
    {
	       File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
	       Scanner scanner = new Scanner(new File(jarFile.getParentFile().getPath() +File.separator+"Info.txt"));
	       int LineN = 0;
		   boolean whileBreak = false;
		   boolean nameExists = false;
		   double returnValue = 0;
	       while (scanner.hasNextLine()) {

	       	String line = scanner.nextLine();
	       	
		        		for (int i = 0; i < name.length(); i++)
		        		{
		        			if(i >= line.length() || name.charAt(i) != line.charAt(i))
		        			{
		        				LineN ++;
		        				break;
		        			}
		        			else if(i == name.length() -1 && line.startsWith(",", i + 1))
		        			{
		        				whileBreak = true;
		        				nameExists = true;
		        				
		        				// The money value is the rest of the line after the name, separator and element
			        			String valueString = "";
		        				// Example: "Ann,W,12.5" with i=2 copies indices 6 to 9, giving
		        				// "12.5".
		        				for(int h = 0; h < (line.length() - i - 4); h++)
		        				{
		        					valueString += line.charAt(i+4 + h);
		        				}
		        				returnValue = Double.parseDouble(valueString);
		        				break;
		        			}
		        		}
		        	if(whileBreak)
		        	{
		        		break;
		        	}
	       }
	       scanner.close();
	       return returnValue;
	   }
}
