/*
 * Defines the 45-slot plugin config menu, bordered with light-blue glass and holding a single
 * redstone item in slot 10, and its click handler, which InventoryManager calls when a clicked
 * inventory carries this title.
 */
package dev.kyro.kce.inventories;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ConfigInventory implements Listener {

    public static String inventoryName = "KCannonEssentials Config";

    public static void click(InventoryClickEvent event, Player player, Inventory openInventory, ItemStack item) {
        // Every click is cancelled so nothing can be taken out; clicking the redstone opens the
        // quick-build menu for that player.
        event.setCancelled(true);
        if(item.getType() == null) return;
        if(item.getType() == Material.REDSTONE) player.openInventory(QBInventory.create(player));
    }

    public static Inventory create() {
        //Creating new Inventory
        Inventory inventory = Bukkit.createInventory(null, 9*5, inventoryName);

        InventoryManager.border(Material.STAINED_GLASS_PANE, inventory, DyeColor.LIGHT_BLUE.getData());

        //Adding Every Inventory item
        inventory.setItem(10, new ItemStack(Material.REDSTONE, 1));

        //Return Inventory
        return inventory;
    }

}
