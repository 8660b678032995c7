/**
 * Stand-in for a player on a Minecraft server, played from the console: it looks straight down,
 * and what it is sent or shown is printed with its name before it.
 */
package host;

import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class StandInPlayer implements Player {
    private final String name;
    final StandInInventory inventory = new StandInInventory(36, "Inventory");
    private Location location;
    InventoryView view;

    StandInPlayer(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }

    public StandInInventory getInventory() {
        return inventory;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public void remove() {
        ((FlatWorld) getWorld()).entities.remove(this);
    }

    /** Opening a menu closes the one open before. */
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        view = new InventoryView(inventory, this, ((StandInInventory) inventory).title);
        System.out.println(name + " opens \"" + view.getTitle() + "\"" + ((StandInInventory) inventory).describe());
        return view;
    }

    public void closeInventory() {
        if (view != null) {
            System.out.println(name + " closes \"" + view.getTitle() + "\"");
        }
        view = null;
    }

    /** The first block that is not air straight below the player. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        // The transparent set and the look direction are ignored and only air is passed, unlike
        // Bukkit, which traces along the player's line of sight through the given materials.
        Block block = null;
        for (int d = 0; d <= maxDistance && (block == null || block.getType() == Material.AIR); d++) {
            block = getWorld().getBlockAt(location.getBlockX(), location.getBlockY() - d, location.getBlockZ());
        }
        return block;
    }

    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent component) {
                System.out.println(name + " [" + position + "]: " + component.toPlainText());
            }
        };
    }
}
