/** Stand-in for the Bukkit API (no registry serves it): only the members this plug-in calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A click on raw slot rawSlot of a view: the raw slots of the menu come first, then those of the
 * player's inventory below it; slot is the number within the inventory that was clicked.
 */
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int rawSlot;
    private final int slot;
    private final ItemStack current;

    public InventoryClickEvent(InventoryView view, int rawSlot, int slot, ItemStack current) {
        this.view = view;
        this.rawSlot = rawSlot;
        this.slot = slot;
        this.current = current;
    }

    public InventoryView getView() {
        return view;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        return current;
    }
}
