/*
 * Keeps one PlayerInfo per joined player, each with an "Energy" boss bar in the colour of their
 * element. It also manages a bedrock-walled pit, the trap. On join, the player gets the trap key
 * and any older entry for that name is dropped. A trap is built when their Trap.txt is non-empty.
 * buildTrap stores the original block types in the player's PlayerInfo before clearing and walling
 * the area, and saves its centre. onQuit reads that centre back and restores the stored types
 * block by block. getBlocks and circle give both sides the same block order.
 */
package com.company.events;

import com.company.Info.PlayerInfo;
import com.company.Items.ItemManager;
import com.company.Main;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class playerJoinListener implements Listener{
	private Main plugin;
	/**
	 * Shared static list matched by player name; a join removes old entries for that name before
	 * adding at most one new one.
	 */
	public static ArrayList<PlayerInfo> pInfoList = new ArrayList<PlayerInfo>();
	
    public playerJoinListener(Main plugin){
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) throws IOException {
        Player p = e.getPlayer();
        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
        // The key is added on every join, so a returning player can collect more than one.
        p.getInventory().addItem(ItemManager.TrapKey);
        // The trap file is the player's name followed by "Trap.txt", in the jar's folder.
        File trapFile = new File(jarFile.getParentFile().getPath() + File.separator+""+ p.getName() +"Trap.txt");
        System.out.println("Player has joined");
        // The PlayerInfo of an earlier join goes, and the new one is registered before the trap is rebuilt
        pInfoList.removeIf(info -> info.getP().getName().equals(p.getName()));
        char element = readingFile(p.getName());
        // Any letter other than F, W, A or E, including 'n' for an unlisted player, adds no entry.
        // buildTrap then records nothing and onQuit restores nothing for that player.
        switch(element)
        {
        case 'F':
        	pInfoList.add(new PlayerInfo(p, Bukkit.getServer().createBossBar("Energy", BarColor.RED, BarStyle.SOLID)));
        	break;
        case 'W':
        	pInfoList.add(new PlayerInfo(p, Bukkit.getServer().createBossBar("Energy", BarColor.BLUE, BarStyle.SOLID)));
        	break;
        case 'A':
        	pInfoList.add(new PlayerInfo(p, Bukkit.getServer().createBossBar("Energy", BarColor.YELLOW, BarStyle.SOLID)));
        	break;
        case 'E':
        	pInfoList.add(new PlayerInfo(p, Bukkit.getServer().createBossBar("Energy", BarColor.GREEN, BarStyle.SOLID)));
        	break;
        }
        // A missing or zero-length file means no saved trap, so none is built on this join.
        if(trapFile.exists() && trapFile.length() > 0)
        {
        	buildTrap(p, trapFile);
        }
    }
    
    
    // Builds the trap three blocks below the block the player looks at and writes its centre to trapFile
    public static void buildTrap(Player p, File trapFile) {
        	List<Block> inside = new ArrayList<Block>();
        	List<Block> wall = new ArrayList<Block>();
	    	// The centre is the block the player looks at, within 100 blocks, moved three blocks
	    	// down.
	    	Location loc = new Location(p.getWorld(), p.getTargetBlock(null, 100).getX(), p.getTargetBlock(null, 100).getY() - 3, p.getTargetBlock(null, 100).getZ());
	        // Remember the original blocks so they can be restored on quit
	        for(int i = 0; i<pInfoList.size(); i++)
	        {
	        	if(pInfoList.get(i).getP().getName().equals(p.getName()))
	        	{
	        		// A solid radius-11 area covers the cleared inside, the wall and the centre,
	        		// so every block changed below gets a recorded type.
	        		List<Block> trapArea = getBlocks(loc, 11, false,false, 6);
	        		
	        		List<Material> originalMaterials = new ArrayList<Material>(); 
	        		
	        		for(Block block: trapArea ) {
	        			originalMaterials.add(block.getType());
	        		}
	        		pInfoList.get(i).setTrapBlocksOriginal(originalMaterials);
	        		break;
	        	}
	        }
	    	// Clears a solid radius-10 cylinder six blocks tall, from two below the centre to
	    	// three above it.
	    	inside = getBlocks(loc, 10, false,false, 6);
	    	for(Block block: inside)
	    		block.setType(Material.AIR);
	    	
	    	// A hollow radius of 11 keeps only squared distances from 100 to 120, a one-block ring
	    	// around the cleared area.
	    	wall = getBlocks(loc, 11, true,false, 6);
	        // The centre lies inside the cleared cylinder, so this sets one cleared block back to
	        // bedrock.
	        loc.getBlock().setType(Material.BEDROCK);
	        PrintWriter pw = null;
			try {
				pw = new PrintWriter(trapFile);
			} catch (FileNotFoundException er) {
				er.printStackTrace();
			}
	        // Saved as doubles, e.g. "12.0,60.0,-4.0", the form onQuit parses.
	        pw.println(loc.getX() + "," + loc.getY() + "," + loc.getZ());
	        pw.close();
	        for(Block block: wall)
	    		block.setType(Material.BEDROCK);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
        File trapFile = new File(jarFile.getParentFile().getPath() +File.separator+""+p.getName()+"Trap.txt");
        // Creates an empty trap file if absent, so the next join finds zero length and builds
        // nothing.
        if(!trapFile.exists()){
            System.out.println("Creating Shop Oppurtunity");
            try {
            	trapFile.createNewFile();
			} catch (IOException er) {
				er.printStackTrace();
			}
        }
        Scanner s = null;
		try {
			s = new Scanner(trapFile);
		} catch (FileNotFoundException er) {
			er.printStackTrace();
		}
		// The trap file holds the trap location as "x,y,z"; with no trap saved there is nothing to put back
		if(!s.hasNextLine())
		{
			s.close();
			return;
		}
		int commaCount = 0;
		String locationString = s.nextLine();
		s.close();
		String xString = "";
		String yString = "";
		String zString = "";
		double X = 0;
		double Y = 0;
		double Z = 0;
		// Splits the line at commas into three number strings and ignores anything after a third
		// comma. Example: "12.0,60.0,-4.0" gives 12.0, 60.0 and -4.0.
		for(int i = 0; i<locationString.length(); i++)
		{
			if(locationString.charAt(i) != ',')
			{
				if(commaCount == 0)
				{
					xString += locationString.charAt(i);
				}
				else if(commaCount == 1)
				{
					yString += locationString.charAt(i);
				}
				else if(commaCount == 2)
				{
					zString += locationString.charAt(i);
				}
			}
			else
			{
				commaCount++;
			}
		}
		X = Double.parseDouble(xString);
		Y = Double.parseDouble(yString);
		Z = Double.parseDouble(zString);
		// Uses the player's current world, so blocks are restored in the world they quit from.
		Location l = new Location(p.getWorld(),X,Y,Z);
		// The entry stays in the list after quitting; the next join removes it.
		for(int i = 0; i<pInfoList.size(); i++) {
			if(pInfoList.get(i).getP().getName().equals(p.getName())) {
				// The stored types and a recomputed radius-11 area come out in the same x, z, y
				// order, so index j pairs each block with its saved type.
				for (int j = 0; j<pInfoList.get(i).getTrapBlocksOriginal().size(); j++)
					{
						List<Block> trapArea = getBlocks(l, 11, false,false, 6);
						trapArea.get(j).setType(pInfoList.get(i).getTrapBlocksOriginal().get(j));
					}
				}
			}
        }
    
    // Returns the element letter of the given player, or 'n' if the player is not listed
    public static char readingFile(String name) throws IOException
    {
	       File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
	       Scanner scanner = new Scanner(new File(jarFile.getParentFile().getPath() +File.separator+"Info.txt"));
	       int LineN = 0;
		   boolean whileBreak = false;
		   boolean nameExists = false;
		   char Element = ' ';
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
		        				// The character right after the name and comma, e.g. 'W' in
		        				// "Ann,W,12.5".
		        				Element = line.charAt(i +2);
		        				break;
		        			}
		        		}
		        	if(whileBreak)
		        	{
		        		break;
		        	}
	       }
	       scanner.close();
	       if(nameExists)
	       {
	    	   return Element;
	       }
	       else
	       {
	    	   return 'n';
	       }
	   }
    /**
     * Returns the blocks at circle's locations in the same order, always with no vertical offset.
     */
    public static List<Block> getBlocks(Location center, int radius, boolean hollow, boolean sphere, int height) {
		
		List<Location> locs = circle(center, radius, height, hollow, sphere, 0);
		List<Block> blocks = new ArrayList<Block>();
		for(Location loc : locs) {
			blocks.add(loc.getBlock());
		}
		
		return blocks;
	}
	
	/**
	 * Lists the locations of a cylinder, or of a sphere when sphere is true, around a centre two
	 * blocks below loc. A cylinder spans cy to cy+h-1; a sphere spans cy-r to cy+r-1 and ignores
	 * h. A spot is kept when its squared distance is below r*r and, when hollow, not below
	 * (r-1)*(r-1). Locations are ordered by x, then z, then y, each ascending.
	 */
	private static List<Location> circle(Location loc, int r, int h, boolean hollow, boolean sphere, int plusY) {
		List<Location> circleblocks = new ArrayList<Location>();
		int cx = loc.getBlockX();
		int cy = loc.getBlockY() - 2;
		int cz = loc.getBlockZ();
		for (int x = cx - r; x <= cx + r; x++)
			for (int z = cz - r; z <= cz + r; z++)
				for (int y = (sphere ? cy - r : cy); y < (sphere ? cy + r : cy + h); y++) {
					double dist = (cx - x) * (cx - x) + (cz - z) * (cz - z) + (sphere ? (cy - y) * (cy - y) : 0);
					if (dist < r * r && !(hollow && dist < (r - 1) * (r - 1))) {
						// plusY lifts each location; getBlocks passes 0.
						Location l = new Location(loc.getWorld(), x, y + plusY, z);
						circleblocks.add(l);
					}
				}

		return circleblocks;
	}
}
