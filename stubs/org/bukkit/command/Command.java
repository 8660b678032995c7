/** Stand-in for the Bukkit API (no registry serves it): only the members this plug-in calls. */
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
