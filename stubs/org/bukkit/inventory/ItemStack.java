/** Stand-in for the Bukkit API (no registry serves it): only the members this plug-in calls. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMaxStackSize() {
        // Every material gives a fixed 64 in this stub, unlike Bukkit, where the limit depends on
        // the material, such as 16 for ender pearls or 1 for tools.
        return 64;
    }

    /** A copy of the meta; any item but air has one, empty until set. */
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : meta == null ? new Meta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        return true;
    }

    /** Same material and equal meta: such stacks merge. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && Objects.equals(getItemMeta(), other.getItemMeta());
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.setItemMeta(meta);
        return copy;
    }

    @Override
    public String toString() {
        ItemMeta m = getItemMeta();
        return type + " x" + amount + (m == null || m.getDisplayName() == null ? "" : " \"" + m.getDisplayName() + "\"")
                + (m == null || m.getLore() == null ? "" : " " + m.getLore());
    }

    private static final class Meta implements ItemMeta {
        private String name;
        private List<String> lore;
        private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
        private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

        public String getDisplayName() {
            return name;
        }

        public void setDisplayName(String name) {
            this.name = name;
        }

        public List<String> getLore() {
            return lore == null ? null : new ArrayList<>(lore);
        }

        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
            return !Objects.equals(enchants.put(enchantment, level), level);
        }

        public void addItemFlags(ItemFlag... flags) {
            this.flags.addAll(Arrays.asList(flags));
        }

        public Meta clone() {
            Meta copy = new Meta();
            copy.name = name;
            copy.setLore(lore);
            copy.enchants = new LinkedHashMap<>(enchants);
            copy.flags = EnumSet.copyOf(flags);
            return copy;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Meta m && Objects.equals(name, m.name) && Objects.equals(lore, m.lore)
                    && enchants.equals(m.enchants) && flags.equals(m.flags);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, lore, enchants, flags);
        }
    }
}
