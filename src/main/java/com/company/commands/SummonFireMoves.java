/*
 * Gives a player ItemManager's fire ball and blaze rod when the command is named getFireMoves.
 * Console senders get a refusal, and the command reports success on every path.
 */
package com.company.commands;

import com.company.Items.ItemManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SummonFireMoves implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if(!(commandSender instanceof Player))	
		{
			commandSender.sendMessage("No Console Allowed");
		}
		else
		{
			Player player = (Player) commandSender;
			if(command.getName().equalsIgnoreCase("getFireMoves"))
			{
				player.getInventory().addItem(ItemManager.fireBall);
				player.getInventory().addItem(ItemManager.blazeRod);
			}
		}
		
		return true;
	}

}
