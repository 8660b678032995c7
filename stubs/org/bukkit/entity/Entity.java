/** Stand-in for the Bukkit API (no registry serves it): only the members this plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    void remove();
}
