/*
 * Gives the player the banner that matches the element letter getElement.readingFile returns for
 * their name: F red, W blue, A white, E brown. The console is refused.
 */
package com.company.commands;

import com.company.Items.ItemManager;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class summonFlag implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if(!(commandSender instanceof Player))	
		{
			commandSender.sendMessage("No Console Allowed");
		}
		else
		{
			// Unlike the earth moves command, this does not check the command name, so any command
			// bound to this executor hands out the flag.
			Player player = (Player) commandSender;
			try {
				// The element letter from Info.txt picks the flag; a player with no line gets nothing
				switch(getElement.readingFile(player.getName()))
				{
				case 'F':
					player.getInventory().addItem(ItemManager.Red);
					break;
				case 'W':
					player.getInventory().addItem(ItemManager.Blue);
					break;
				case 'A':
					player.getInventory().addItem(ItemManager.White);
					break;
				case 'E':
					player.getInventory().addItem(ItemManager.Brown);
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return true;
	}

}
