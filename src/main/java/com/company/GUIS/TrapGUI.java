package com.company.GUIS;

import com.company.Items.ItemManager;
import com.company.Main;
import com.company.events.playerJoinListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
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
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Drowned;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Husk;
import org.bukkit.entity.Pillager;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Stray;
import org.bukkit.entity.Vindicator;
import org.bukkit.entity.Witch;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.entity.ZombieVillager;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Trap controls. The barrier dismantles the player's trap and restores the terrain. The arrow
 * captures nearby mobs into the player's mob log. Both read the trap centre from the player's
 * Trap.txt file.
 */
public class TrapGUI {

    public static Inventory startGUI;//the actual gui that is created once and set to what a fresh opened trap menu should look like. Static so that it is global variable everyone in class can see
    public static String inventory_Name;//the name of the menu
    public static int inv_Rows = 9;//rows
    public static Player player;//player that has it opened

    public static void initialize(){//creates the Inventory
        inventory_Name = "TrapGUI";

        startGUI = Bukkit.createInventory(null, inv_Rows);//the server creates an inventory with no owner/player connected to it, and a rows and a title
    }

    public static Inventory GUI(Player p){//this method is run when the command to open the trap inventory is called
        Inventory returnInventory = Bukkit.createInventory(null, inv_Rows, inventory_Name);//creates a new inventory with a title of inventory_Name

        startGUI.setItem(0, ItemManager.barrier);//puts the barrier in slot 0 of the trap tab
        startGUI.setItem(1, ItemManager.arrow);//puts the arrow in slot 1 of the trap tab

        returnInventory.setContents(startGUI.getContents());//return inventory has the contents set to the contents of the global trap menu which includes the barrier and arrow items.


        return returnInventory;//return inventory is returned to the player p.
    }

    public static void clicked(Player p, ItemStack clicked, Inventory inv) throws IOException {//this method is run everytime one of the items in the trap menu inventory is clicked.
        if(clicked.getItemMeta().equals(ItemManager.barrier.getItemMeta())){
            File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
            // One file per player, named by the player name plus "Trap.txt". It holds the trap
            // centre as "x,y,z" on its first line.
            File trapFile = new File(jarFile.getParentFile().getPath() + File.separator + "" + p.getName() + "Trap.txt");
            if (!trapFile.exists()) {
                System.out.println("Creating Shop Oppurtunity");
                try {
                    trapFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            Scanner s = null;
            try {
                s = new Scanner(trapFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            int commaIndex = 0;
            // With no trap saved there is nothing to take down.
            if (!s.hasNextLine()) {
                s.close();
                p.closeInventory();
                return;
            }
            String locationString = s.nextLine();//the original location string (x,y,z)
            s.close();
            String xString = "";//stores the x as a string
            String yString = "";//stores the y as a string
            String zString = "";//stores the z as a string
            double X = 0.0;//store the converted x
            double Y = 0.0;//store the converted y
            double Z = 0.0;//store the converted z
            // Splits on commas: "10.5,64,-3" gives X 10.5, Y 64, Z -3. Text after a third comma is
            // dropped, and an empty part makes parseDouble throw.
            for (int i = 0; i < locationString.length(); i++) {//this loop reads the original location string and grabs the x, y, z values and converts them into doubles
                if (locationString.charAt(i) != ',') {//while the string isn't on a comma
                    if (commaIndex == 0) {//index of comma (0 means you havent found a comma yet so you are still at the x in the string)
                        xString += "" + locationString.charAt(i);//adds the character at index I to xString
                    } else if (commaIndex == 1) {//index of comma
                        yString += "" + locationString.charAt(i);//adds the character at index I to yString
                    } else if (commaIndex == 2) {//index of comma
                        zString += "" + locationString.charAt(i);//adds the character at index I to zString
                    }
                } else {//if it IS a comma (hits another comma in the string)
                    commaIndex++;//increment comma index
                }
            }
            X = Double.parseDouble(xString);//converts x string to a double
            Y = Double.parseDouble(yString);//converts y string to a double
            Z = Double.parseDouble(zString);//converts z string to a double
            Location l = new Location(p.getWorld(), X, Y, Z);
            // Clears the block at the centre itself before the surrounding terrain is put back.
            l.getBlock().setType(Material.AIR);
            for(int i = 0; i < playerJoinListener.pInfoList.size(); i++) {
                // The restore walks the solid cylinder (radius 11, height 6) and assigns materials
                // by index. So getTrapBlocksOriginal must list them in the same x, then z, then y
                // order that circle produces.
                if(playerJoinListener.pInfoList.get(i).getP().getName().equals(p.getName())) {
                    // restores the blocks that were replaced when the trap was built
                    for(int j = 0; j < playerJoinListener.pInfoList.get(i).getTrapBlocksOriginal().size(); j++) {
                        List<Block> trapArea = getBlocks(l, 11, false, false, 6);
                        trapArea.get(j).setType(playerJoinListener.pInfoList.get(i).getTrapBlocksOriginal().get(j));
                    }
                }
            }
            // Lifts the player 9 blocks, keeping x and z, after the terrain comes back.
            p.teleport(new Location(p.getWorld(), p.getLocation().getX(), p.getLocation().getY()+9, p.getLocation().getZ()));

            PrintWriter pw = null;
            try {
                // Opening a PrintWriter empties the file, so the saved centre is gone once the
                // trap is dismantled.
                pw = new PrintWriter(trapFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            pw.flush();
            pw.close();
            p.closeInventory();
            
        } else if(clicked.getItemMeta().equals(ItemManager.arrow.getItemMeta())){
            File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
            File trapFile = new File(jarFile.getParentFile().getPath() + File.separator + "" + p.getName() + "Trap.txt");
            if (!trapFile.exists()) {
                try {
                    trapFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

           Scanner s = null;
            try {
                s = new Scanner(trapFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            int commaIndex = 0;
            // With no trap saved there is nothing to capture.
            if (!s.hasNextLine()) {
                s.close();
                p.closeInventory();
                return;
            }
            String locationString = s.nextLine();//the original location string (x,y,z)
            s.close();
            String xString = "";//stores the x as a string
            String yString = "";//stores the y as a string
            String zString = "";//stores the z as a string
            double X = 0.0;//store the converted x
            double Y = 0.0;//store the converted y
            double Z = 0.0;//store the converted z
            for (int i = 0; i < locationString.length(); i++) {//this loop reads the original location string and grabs the x, y, z values and converts them into doubles
                if (locationString.charAt(i) != ',') {//while the string isn't on a comma
                    if (commaIndex == 0) {//index of comma (0 means you havent found a comma yet so you are still at the x in the string)
                        xString += "" + locationString.charAt(i);//adds the character at index I to xString
                    } else if (commaIndex == 1) {//index of comma
                        yString += "" + locationString.charAt(i);//adds the character at index I to yString
                    } else if (commaIndex == 2) {//index of comma
                        zString += "" + locationString.charAt(i);//adds the character at index I to zString
                    }
                } else {//if it IS a comma (hits another comma in the string)
                    commaIndex++;//increment comma index
                }
            }
            X = Double.parseDouble(xString);//converts x string to a double
            Y = Double.parseDouble(yString);//converts y string to a double
            Z = Double.parseDouble(zString);//converts z string to a double
            Location loc = new Location(p.getWorld(), X, Y, Z);
            for (Entity e : loc.getWorld().getEntities()) {
                // Takes every non-player entity within 10 blocks of the centre, in any direction.
                // Each one is logged and then removed from the world.
                if (e.getLocation().distance(loc) <= 10 && !(e instanceof Player)) {
                    System.out.println("Passing Mob");
                    checkMob(e, p);
                    e.remove();
                }
            }

        }
        p.closeInventory();
    }

    /**
     * Appends one line naming the mob to the player's Mobs.txt file. Types not listed here write
     * nothing.
     */
    public static void checkMob(Entity e, Player p) throws IOException{

        File jarFile = new File(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString()));
        File f = new File(jarFile.getParentFile().getPath() + File.separator + "" + p.getName() + "Mobs.txt");
        if (!f.exists()) {
            System.out.println("Creating mobs file");
            try {
                f.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }


        // Append mode keeps earlier entries, so each call adds exactly one line.
        FileWriter fileWriter = new FileWriter(jarFile.getParentFile().getPath() + File.separator + "" + p.getName() + "Mobs.txt", true);
        PrintWriter pw = new PrintWriter(fileWriter);

        // Subtypes are tested before the types they extend, e.g. CaveSpider before Spider, and
        // Husk, Drowned and ZombieVillager before Zombie. Moving a parent check higher would log
        // the subtype under the parent's name.
        if (e instanceof Blaze) {
            pw.println("Blaze");
        } else if (e instanceof CaveSpider) {
            pw.println("Cave Spider");
        } else if (e instanceof Drowned) {
            pw.println("Drowned");
        } else if (e instanceof Guardian) {
            pw.println("Guardian");
        } else if (e instanceof Husk) {
            pw.println("Husk");
        } else if (e instanceof Pillager) {
            pw.println("Pillager");
        } else if (e instanceof WitherSkeleton) {
            pw.println("Wither Skeleton");
        } else if (e instanceof Stray) {
            pw.println("Stray");
        } else if (e instanceof Skeleton) {
            pw.println("Skeleton");
        } else if (e instanceof Spider) {
            pw.println("Spider");
        } else if (e instanceof Vindicator) {
            pw.println("Vindicator");
        } else if (e instanceof Witch) {
            pw.println("Witch");
        } else if (e instanceof ZombieVillager) {
            pw.println("Zombie Villager");
        } else if (e instanceof Zombie) {
            System.out.println("Zombie detected");
            pw.println("Zombie");
        }

        pw.close();





    }

    /**
     * Returns the blocks at the positions from circle, in the same order.
     */
    public static List<Block> getBlocks(Location center, int radius, boolean hollow, boolean sphere, int height) { //Converts Loc -> Blocks
        List<Location> locs = circle(center, radius, height, hollow, sphere, 0);

        List<Block> blocks = new ArrayList<Block>();
        for (Location loc : locs) {
            blocks.add(loc.getBlock());
        }
        return blocks;
    }

    /**
     * Builds a vertical cylinder, or a sphere when sphere is true, centred two blocks below loc.
     * With radius 11 and height 6, the layers run from the centre's y - 2 up to y + 3.
     */
    private static List<Location> circle(Location loc, int radius, int height, boolean hollow, boolean sphere, int plusY) { //Gets Circle's location
        List<Location> circleblocks = new ArrayList<Location>();
        int cx = loc.getBlockX();
        int cy = loc.getBlockY()-2;
        int cz = loc.getBlockZ();
        for (int x = cx - radius; x <= cx + radius; x++) {
            for (int z = cz - radius; z <= cz + radius; z++) {
                // For a sphere, height is ignored and y runs from cy - radius to cy + radius - 1.
                for (int y = (sphere ? cy - (radius) : cy); y < (sphere ? cy + (radius) : cy + height); y++) {
                    // Squared horizontal distance, plus the vertical part for a sphere. Keeping it
                    // squared avoids a square root.
                    double dist = (cx - x) * (cx - x) + (cz - z) * (cz - z) + (sphere ? (cy - y) * (cy - y) : 0);
                    // A position is kept when dist < radius², and for hollow only when dist >=
                    // (radius-1)² as well. Example with radius 11: offsets (10,4) give 116, inside
                    // the ring; (11,0) give 121, excluded; (5,5) give 50, kept only in the solid
                    // shape.
                    if (dist < radius * radius && !(hollow && dist < (radius - 1) * (radius - 1))) {
                        Location l = new Location(loc.getWorld(), x, y + plusY, z);
                        circleblocks.add(l);
                    }
                }
            }
        }

        return circleblocks;
    }


}
