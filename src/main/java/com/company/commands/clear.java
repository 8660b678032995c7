/*
 * Lets a player empty Info.txt in the plugin jar's folder, which erases every element and money
 * line that the other commands read. Console senders are refused.
 */
package com.company.commands;

import com.company.Main;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.net.URI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class clear implements CommandExecutor{
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if (!(commandSender instanceof Player)) {
            commandSender.sendMessage("No Console Allowed");
        } else {
        	File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
        	PrintWriter pwOb = null;
			try {
				// Opening the file for writing truncates it
				pwOb = new PrintWriter(new File(jarFile.getParentFile().getPath() + File.separator + "Info.txt"));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
	    	// Nothing is printed before closing, so the file is left at zero length.
	    	pwOb.flush();
	        pwOb.close();
        }
		return true;
	}

}
