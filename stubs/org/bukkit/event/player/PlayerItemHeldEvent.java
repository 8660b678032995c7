/** Stand-in for the Bukkit API (no registry serves it): only the members this plug-in calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemHeldEvent extends PlayerEvent {
    private final int current;

    public PlayerItemHeldEvent(Player player, int current) {
        super(player);
        this.current = current;
    }

    public int getNewSlot() {
        return current;
    }
}
