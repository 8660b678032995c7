/** Stand-in for the Bukkit API (no registry serves it): only the members this plug-in calls. */
package org.bukkit.boss;

import java.util.List;

import org.bukkit.entity.Player;

public interface BossBar {
    String getTitle();

    BarColor getColor();

    void addPlayer(Player player);

    List<Player> getPlayers();

    void setVisible(boolean visible);

    boolean isVisible();
}
