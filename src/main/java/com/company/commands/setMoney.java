/*
 * Sets the money value on the player's Info.txt line to a single numeric argument. readingFile
 * reads lines into memory up to and including the first line for the player. On that line it
 * replaces everything after the name, comma, element letter and one more separator with the new
 * value. It copies the remaining lines unchanged and then rewrites the whole file in the same
 * order. When no line matches, the file is rewritten unchanged.
 */
package com.company.commands;

import com.company.Main;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setMoney implements CommandExecutor{
	@Override
	 public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
	        if (!(commandSender instanceof Player)) {
	            commandSender.sendMessage("No Console Allowed");
	        } else {
	            Player player = (Player) commandSender;
				// Exactly one argument is accepted; it is parsed as a double before the file is
				// touched.
				if(args.length == 0)
				{
					commandSender.sendMessage("Error: money value not specified");
				}
				else if(args.length > 1)
				{
					commandSender.sendMessage("Error: too many arguments");
				}
				else
				{
					try {
						readingFile(player.getName(),Double.parseDouble(args[0]),player);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
	        }
	 
	        return true;
	    }
	 
	 public static void readingFile(String name, double value, Player p) throws IOException
	    {
		 	ArrayList<String> lines = new ArrayList<String>();
	        File jarFile = new File(URI.create(com.company.Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
	        Scanner scanner = new Scanner(new File(jarFile.getParentFile().getPath() +File.separator+"Info.txt"));
	        int LineN = 0;
		    boolean whileBreak = false;
		    boolean nameExists = false;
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
		        				// Strip the old money value that starts after the name, separator and element
		        				StringBuilder sb = new StringBuilder(line);
		        				whileBreak = true;
		        				nameExists = true;
		        				// Deletes repeatedly at the same index, so each pass removes the
		        				// next old character. Example: "Ann,W,12.5" with i=2 runs 10-2-4=4
		        				// deletions at index 6, leaving "Ann,W,".
		        				for(int h = 0; h < (line.length() - i - 4); h++)
		        				{
		        					// Each pass sends the player the line, its length, the indexes
		        					// and the builder's current text.
		        					p.sendMessage("String: " + line + " Length: " + line.length() + " i: " + i + " h: " + h + "char at h = " +h +": "+ line.charAt(i+4 + h));
		        					p.sendMessage("sb: " + sb.toString());
		        					sb.deleteCharAt(i+4);
		        				}
		        				// The double's string form is appended, so an argument of 7 is
		        				// stored as "Ann,W,7.0".
		        				line = sb.toString() + "" + value;
		        				break;
		        			}
		        		}
		        		lines.add(line);
		        	if(whileBreak)
		        	{
		        		// Once the player's line is replaced, the rest of the file is copied
		        		// without matching.
		        		while (scanner.hasNextLine()) {
		        			lines.add(scanner.nextLine());
		        		}
		        		break;
		        	}
	        }
	        scanner.close();
	        PrintWriter pwOb = null;
			try {
				// Opening the writer truncates the file, so every line must already be held in the
				// list.
				pwOb = new PrintWriter(new File(jarFile.getParentFile().getPath() + File.separator + "Info.txt"));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
	    	pwOb.flush();
	        for(int l = 0; l<lines.size(); l++) {
	            pwOb.println(lines.get(l));
	        }
	        pwOb.close();
	    }
}
