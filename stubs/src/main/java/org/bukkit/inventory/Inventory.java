// Stand-in for Bukkit's Inventory: a titled row of slots; an empty slot holds null.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public String getName() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** Puts each stack into the first empty slot; what finds none is lost. */
    public void addItem(ItemStack... stacks) {
        // Unlike Bukkit, never merges into a partly filled stack of the same item.
        for (ItemStack stack : stacks) {
            for (int i = 0; i < items.length; i++) {
                if (items[i] == null || items[i].getType() == org.bukkit.Material.AIR) {
                    items[i] = stack;
                    break;
                }
            }
        }
    }

    public void clear() {
        java.util.Arrays.fill(items, null);
    }

    /** The title, then a line for each slot that holds something. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) text.append("\n  ").append(i).append(": ").append(items[i]);
        }
        return text.toString();
    }
}
