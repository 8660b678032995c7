/*
 * Tells a player their element by looking up the letter stored after their name in Info.txt.
 * readingFile scans for the first line that starts with the name and a comma and returns the
 * character after the comma. onCommand maps F, W, A and E to a word and sends nothing for any
 * other character.
 */
package com.company.commands;

import com.company.Main;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class getElement implements CommandExecutor{
	 public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
	        if (!(commandSender instanceof Player)) {
	            commandSender.sendMessage("No Console Allowed");
	        } else {
	            Player player = (Player) commandSender;
	            try {
					char Element = readingFile(player.getName());
					// A blank result, meaning no line matched, or an unknown letter falls through
					// every case and sends nothing.
					switch(Element)
		            {
		            case 'F':
		            	commandSender.sendMessage("Fire");
		            	break;
		            case 'W':
		            	commandSender.sendMessage("Water");
		            	break;
		            case 'A':
		            	commandSender.sendMessage("Air");
		            	break;
		            case 'E':
		            	commandSender.sendMessage("Earth");
		            	break;
		            }
				} catch (IOException e) {
					e.printStackTrace();
				}
	        }
	 
	        return true;
	    }
	 
	 public static char readingFile(String name) throws IOException
	    {
	        File jarFile = new File(URI.create(com.company.Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
	        Scanner scanner = new Scanner(new File(jarFile.getParentFile().getPath() +File.separator+"Info.txt"));
	        int LineN = 0;
		    boolean whileBreak = false;
		    // Stays a space when no line matches.
		    char Element = ' ';
	        while (scanner.hasNextLine()) {

	        	String line = scanner.nextLine();
	        	
		        		// Example: name "Ann" against line "Ann,W,12.5" matches up to i=2 and
		        		// finds a comma at index 3, so the letter is charAt(4), 'W'.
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
		        				// The element letter follows the name and one separator
		        				Element = line.charAt(i +2);
		        				break;
		        			}
		        		}
		        	if(whileBreak)
		        	{
		        		// Stops at the first match, so a later line with the same name is never
		        		// read.
		        		break;
		        	}
	        }
	        scanner.close();
	        return Element;
	    }
}
