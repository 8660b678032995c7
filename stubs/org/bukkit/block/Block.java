/** Stand-in for the Bukkit API (no registry serves it): only the members this plug-in calls. */
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    int getX();

    int getY();

    int getZ();

    Material getType();

    void setType(Material type);
}
