// Stand-in for Bukkit's ItemMeta: display name, lore, enchantments and flags.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new HashMap<>();
    private Set<ItemFlag> flags = new HashSet<>();

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    /**
     * Ignores ignoreLevelRestriction and stores any level; Bukkit's refuses an out-of-range level
     * unless it is true.
     */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return enchants.put(enchantment, level) == null;
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(Arrays.asList(itemFlags));
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.enchants = new HashMap<>(enchants);
            copy.flags = new HashSet<>(flags);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return (displayName != null ? "\"" + displayName + "\"" : "") + (lore != null ? " " + lore : "") + (enchants.isEmpty() ? "" : " " + enchants.keySet());
    }
}
