// Stand-in for Bukkit's InventoryClickEvent: a click on a slot of the inventory a player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Player whoClicked;
    private final int slot;

    public InventoryClickEvent(Player whoClicked, int slot) {
        this.whoClicked = whoClicked;
        this.slot = slot;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return whoClicked.getOpenInventory().getTopInventory();
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        return getInventory().getItem(slot);
    }
}
