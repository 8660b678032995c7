/**
 * Stand-in for a Minecraft server's inventory: a menu, or a player's 36 slots (hotbar 0-8, then
 * 9-35) with the slot held. It stores copies of what it is given.
 */
package host;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
    private final ItemStack[] items;
    final String title;
    int heldSlot;

    StandInInventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    /** Fills the equal stacks first, then the empty slots in order; hands back what did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            int amount = add[i].getAmount();
            for (int pass = 0; pass < 2; pass++) {
                for (int s = 0; s < items.length && amount > 0; s++) {
                    if (pass == 0 ? add[i].isSimilar(items[s]) : items[s] == null) {
                        if (items[s] == null) {
                            items[s] = add[i].clone();
                            items[s].setAmount(0);
                        }
                        int moved = Math.min(amount, items[s].getMaxStackSize() - items[s].getAmount());
                        items[s].setAmount(items[s].getAmount() + moved);
                        amount -= moved;
                    }
                }
            }
            if (amount > 0) {
                ItemStack rest = add[i].clone();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setContents(ItemStack[] contents) {
        for (int s = 0; s < items.length; s++) {
            setItem(s, s < contents.length ? contents[s] : null);
        }
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    /** Each non-empty slot on a line of its own. */
    String describe() {
        StringBuilder text = new StringBuilder();
        for (int s = 0; s < items.length; s++) {
            if (items[s] != null) {
                text.append("\n  ").append(s).append(": ").append(items[s]);
            }
        }
        return text.toString();
    }
}
