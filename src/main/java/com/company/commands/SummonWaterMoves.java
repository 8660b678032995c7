/*
 * Gives a player ItemManager's heart of the sea and snowball when the command is named
 * getWaterMoves. Console senders get a refusal, and the command reports success on every path.
 */
package com.company.commands;

import com.company.Items.ItemManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SummonWaterMoves implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if(!(commandSender instanceof Player))	
		{
			commandSender.sendMessage("No Console Allowed");
		}
		else
		{
			Player player = (Player) commandSender;
			if(command.getName().equalsIgnoreCase("getWaterMoves"))
			{
				player.getInventory().addItem(ItemManager.heartOfTheSea);
				player.getInventory().addItem(ItemManager.snowBall);
			}
		}
		
		return true;
	}

}
