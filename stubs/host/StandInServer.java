/**
 * Stand-in for the Minecraft server (no registry serves one): one flat world, the players online,
 * boss bars, the plug-in's commands and listeners, and the loader that enables the plug-in named
 * in plugin.yml.
 */
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager {
    final FlatWorld world = new FlatWorld();
    final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    final List<BossBar> bars = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    /** Starts a new server and enables the plug-in whose plugin.yml is on the classpath. */
    public static void start() throws Exception {
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        String main = null;
        boolean inCommands = false;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(StandInServer.class.getResourceAsStream("/plugin.yml")))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isBlank() && !line.startsWith(" ")) {
                    inCommands = line.startsWith("commands:");
                    if (line.startsWith("main:")) {
                        main = line.substring(5).trim();
                    }
                } else if (inCommands && line.matches("  \\w+:\\s*")) {
                    String name = line.trim().replace(":", "");
                    server.commands.put(name.toLowerCase(), new PluginCommand(name));
                }
            }
        }
        ((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();
    }

    public BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
        // Style and flags are dropped here, while Bukkit's bar keeps both.
        BossBar bar = new Bar(title, color);
        bars.add(bar);
        return bar;
    }

    public Inventory createInventory(InventoryHolder owner, int size) {
        return new StandInInventory(size, "Chest");
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(size, title);
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // The plug-in argument is ignored and not checked, unlike Bukkit, which throws if that
        // plug-in is not enabled.
        listeners.add(listener);
    }

    /** Calls each @EventHandler method that takes the event; one that throws is printed, as a server logs it. */
    public void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            // Handlers run in registration order, then in whatever order getMethods gives, with no
            // priority, unlike Bukkit, which orders them by each handler's EventPriority.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        e.getCause().printStackTrace();
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** Runs "/name args..." as the sender; an executor that throws is printed and the server goes on. */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        // The first character is dropped as a slash, unlike Bukkit, whose dispatchCommand takes
        // the line without one.
        String[] words = commandLine.substring(1).trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        try {
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static final class Bar implements BossBar {
        private final String title;
        private final BarColor color;
        private final List<Player> players = new ArrayList<>();
        private boolean visible = true;

        Bar(String title, BarColor color) {
            this.title = title;
            this.color = color;
        }

        public String getTitle() {
            return title;
        }

        public BarColor getColor() {
            return color;
        }

        public void addPlayer(Player player) {
            // A player added twice is listed twice here, while Bukkit's bar keeps each player
            // once.
            players.add(player);
        }

        public List<Player> getPlayers() {
            return new ArrayList<>(players);
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }
    }
}
