/** Stand-in for the Bukkit API (no registry serves it): only the members this plug-in calls. */
package org.bukkit.entity;

public interface Pillager extends Entity {
}
