/*
 * Handles a player command that opens the element-picking GUI, but only when the player's name is
 * not yet listed in Info.txt beside the plugin jar. onCommand first makes sure a per-player text
 * file exists in that folder, then asks readingFile whether the name is already recorded; console
 * senders only get a refusal.
 */
package com.company.commands;

import com.company.GUIS.StartGUI;
import com.company.Main;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Start implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if(!(commandSender instanceof Player))	
		{
			commandSender.sendMessage("No Console Allowed");
		}
		else {
			Player player = (Player) commandSender;
			// Turns the jar's code-source URL into a File so its parent folder can be used;
			// Info.txt and each player's file are resolved in that folder.
			File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
			// Named after the player with a .txt suffix; here it is only created, never written.
			File playerFile = new File(jarFile.getParentFile().getPath() +File.separator+""+player.getName()+".txt");
	        if(!playerFile.exists()){
	            System.out.println("Creating Income Information Storage");
	            try {
					playerFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
	        }
	        try {
				// An IOException here, such as Info.txt not existing, is printed, and the player
				// gets neither the GUI nor a message.
				boolean nameExists = readingFile(player.getName());
				if(nameExists == false)
				{
					player.openInventory(StartGUI.GUI(player));
				}
				else
				{
					commandSender.sendMessage("Error: " + player.getName() + ", you have already picked an element");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Returning true on every path keeps Bukkit from showing the command's usage text.
		return true;
	}
	
	// Returns whether a line of Info.txt starts with the given name and a comma
	public static boolean readingFile(String name) throws IOException
    {
    	File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
        Scanner scanner = new Scanner(new File(jarFile.getParentFile().getPath() +File.separator+"Info.txt"));
        int LineN = 0;
	    boolean whileBreak = false;
	    boolean nameExists = false;
        while (scanner.hasNextLine()) {

        	String line = scanner.nextLine();
        	
	        		// Compares character by character, and a mismatch or a too-short line moves on
	        		// to the next line. Example: "Bob" matches "Bob,F,3.0" but not "Bobby,F"
	        		// because index 3 is not a comma; an empty name never enters the loop and is
	        		// never found.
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
	        				break;
	        			}
	        		}
	        	if(whileBreak)
	        	{
	        		break;
	        	}
        }
        scanner.close();
        return nameExists;
    }

}
