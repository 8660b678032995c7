/**
 * Stand-in for a Minecraft server's console and its players' clients: starts the server with the
 * plug-in, then carries out one action a line from standard input until it ends (see README.md).
 */
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Console {
    private static final CommandSender CONSOLE = message -> System.out.println("console: " + message);

    public static void main(String[] args) throws Exception {
        StandInServer.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                try {
                    run(line);
                } catch (Exception e) {
                    System.out.println("Could not carry out \"" + line.trim() + "\": " + e.getMessage());
                }
            }
        }
    }

    /** Carries out one action on the running server. */
    public static void run(String line) throws Exception {
        StandInServer server = (StandInServer) Bukkit.getServer();
        String[] w = line.trim().split(" +");
        StandInPlayer p = server.players.get(w[0].equals("quit") ? w[1] : w[0]);
        switch (w[0]) {
            case "join" -> {
                p = new StandInPlayer(w[1], new Location(server.world, 0.5, 64, 0.5));
                server.players.put(w[1], p);
                server.world.entities.add(p);
                server.callEvent(new PlayerJoinEvent(p));
            }
            case "quit" -> {
                p.closeInventory();
                server.callEvent(new PlayerQuitEvent(p));
                server.players.remove(w[1]);
                p.remove();
            }
            case "spawn" -> server.world.spawn(w[1], new Location(server.world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
            case "mobs" -> server.world.getEntities().stream().filter(e -> !(e instanceof Player)).forEach(System.out::println);
            case "block" -> System.out.println(server.world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])).getType());
            case "console" -> server.dispatchCommand(CONSOLE, line.substring(line.indexOf('/')));
            default -> {
                if (p == null) {
                    System.out.println("No player " + w[0] + " online");
                } else if (w[1].startsWith("/")) {
                    server.dispatchCommand(p, line.substring(line.indexOf('/')));
                } else {
                    act(server, p, w);
                }
            }
        }
    }

    private static void act(StandInServer server, StandInPlayer p, String[] w) {
        StandInInventory inventory = p.getInventory();
        switch (w[1]) {
            case "hold" -> {
                inventory.heldSlot = Integer.parseInt(w[2]);
                server.callEvent(new PlayerItemHeldEvent(p, inventory.heldSlot));
            }
            case "use" -> server.callEvent(new PlayerInteractEvent(p, inventory.getItem(inventory.heldSlot)));
            case "click" -> {
                if (p.view == null) {
                    System.out.println(p.getName() + " has no menu open");
                    return;
                }
                int raw = Integer.parseInt(w[2]);
                int top = p.view.getTopInventory().getSize();
                // Below the menu: the player's slots 9-35 first, then the hotbar 0-8
                Inventory clicked = raw < top ? p.view.getTopInventory() : inventory;
                int slot = raw < top ? raw : raw - top < 27 ? raw - top + 9 : raw - top - 27;
                server.callEvent(new InventoryClickEvent(p.view, raw, slot, clicked.getItem(slot)));
            }
            case "give" -> inventory.addItem(new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3])));
            case "inv" -> {
                StringBuilder bars = new StringBuilder();
                server.bars.stream().filter(b -> b.isVisible() && b.getPlayers().contains(p))
                        .forEach(b -> bars.append(" \"").append(b.getTitle()).append("\" ").append(b.getColor()));
                System.out.println(p.getName() + " at " + p.getLocation() + ", bars:" + bars + ", holding slot "
                        + inventory.heldSlot + inventory.describe());
            }
            default -> System.out.println("Unknown action: " + w[1]);
        }
    }
}
