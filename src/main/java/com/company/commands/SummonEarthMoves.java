/*
 * Gives a player who runs getEarthMoves one slime ball and then one clay ball; the console is
 * refused.
 */
package com.company.commands;

import com.company.Items.ItemManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SummonEarthMoves implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if(!(commandSender instanceof Player))	
		{
			commandSender.sendMessage("No Console Allowed");
		}
		else
		{
			Player player = (Player) commandSender;
			if(command.getName().equalsIgnoreCase("getEarthMoves"))
			{
				player.getInventory().addItem(ItemManager.slimeBall);
				player.getInventory().addItem(ItemManager.clayBall);
			}
		}
		
		// Always true, so Bukkit never answers with the command's usage text, not even for the
		// console.
		return true;
	}

}
