/** Stand-in for the Bukkit API (no registry serves it): only the members this plug-in calls. */
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public interface World {
    Block getBlockAt(int x, int y, int z);

    List<Entity> getEntities();
}
