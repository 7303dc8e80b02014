/*
 * Routes clicks in the plugin's menus and holds helpers that build and refresh them.
 * onInventoryClick matches the open inventory's title against ConfigInventory and QBInventory and
 * hands the click to that class. Quick-build choices are stored per player as an index into a
 * configured block list, under "<uuid>.<path>" in the players data. incAndUpdateInventory advances
 * that index, and updateInventory persists it and redraws the slot.
 */
package dev.kyro.kce.inventories;

import dev.kyro.kce.KCannonEssentials;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryManager implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        ItemStack item = event.getCurrentItem();
        Inventory openInventory = event.getInventory();

        // A click with no current item goes to neither menu.
        if(item == null) return;

        //When inv is changed when you click
        //Custom and allows you to cancel the event how you want
        String inventoryName = openInventory.getName();
        // Matching is by title alone, so any other inventory with the same name is handled as a
        // plugin menu.
        if(inventoryName.equals(ConfigInventory.inventoryName)) ConfigInventory.click(event, player, openInventory, item);
        else if(inventoryName.equals(QBInventory.inventoryName)) QBInventory.click(event, player, openInventory, item);
    }

    public static ItemStack incAndUpdateInventory(Player player, ItemStack item, List<String> itemList, String path, int slot) {
        // A missing entry reads as 0, so a new player's first click moves them to index 1.
        int blockNum = KCannonEssentials.plugin.getPlayers().getInt(player.getUniqueId() + "." + path);
        blockNum++;
        // The index wraps around the list: with three entries, a stored 2 becomes 3 and then 0.
        int newNum = blockNum % itemList.size();
        return updateInventory(player, item, itemList, path, slot, newNum);
    }

    public static ItemStack updateInventory(Player player, ItemStack item, List<String> itemList, String path, int slot, int newNum) {
        // The index is written and saveData is called before the lookup, so getMaterial below
        // reads the new value.
        KCannonEssentials.plugin.getPlayers().set(player.getUniqueId() + "." + path, newNum);
        KCannonEssentials.plugin.saveData();
        // Asks for the item form, so block-only materials appear as items that can be displayed.
        Material newBlock = QBInventory.getMaterial(player, itemList, path, true);
        ItemStack newItem = new ItemStack(newBlock, 1);
        ItemMeta newItemMeta = newItem.getItemMeta();
        // The clicked item's name is carried over because QBInventory.click decides what to do by
        // that name.
        newItemMeta.setDisplayName(item.getItemMeta().getDisplayName());
        newItem.setItemMeta(newItemMeta);
        // This writes into the player's open view, so the player must still have the menu open.
        player.getOpenInventory().setItem(slot, newItem);
        return newItem;
    }

    public static void createDisplay(Material material, Inventory inv, int Slot, String name, String lore) {
        ItemStack item = new ItemStack(material, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        ArrayList<String> Lore = new ArrayList<>();
        Lore.add(lore);
        // The one-element list is applied only when lore is non-null, so passing null leaves the
        // item without lore.
        if(lore != null) meta.setLore(Lore);
        item.setItemMeta(meta);
        inv.setItem(Slot, item);
    }

    public static void border(Material material, Inventory inventory, byte data) {
        //Generating Border
        inventory.setItem(0, new ItemStack(material, 1, (short) data));
        // Together these fill the outer ring of a five-row chest: the top row 0 to 8, the bottom
        // row 36 to 44, and the edge slots 9, 17, 18, 26, 27 and 35, so the inventory needs at
        // least 45 slots.
        inventory.setItem(1, new ItemStack(material, 1, (short) data));
        inventory.setItem(2, new ItemStack(material, 1, (short) data));
        inventory.setItem(3, new ItemStack(material, 1, (short) data));
        inventory.setItem(4, new ItemStack(material, 1, (short) data));
        inventory.setItem(5, new ItemStack(material, 1, (short) data));
        inventory.setItem(6, new ItemStack(material, 1, (short) data));
        inventory.setItem(7, new ItemStack(material, 1, (short) data));
        inventory.setItem(8, new ItemStack(material, 1, (short) data));
        inventory.setItem(9, new ItemStack(material, 1, (short) data));
        inventory.setItem(17, new ItemStack(material, 1, (short) data));
        inventory.setItem(18, new ItemStack(material, 1, (short) data));
        inventory.setItem(26, new ItemStack(material, 1, (short) data));
        inventory.setItem(27, new ItemStack(material, 1, (short) data));
        inventory.setItem(35, new ItemStack(material, 1, (short) data));
        inventory.setItem(36, new ItemStack(material, 1, (short) data));
        inventory.setItem(37, new ItemStack(material, 1, (short) data));
        inventory.setItem(38, new ItemStack(material, 1, (short) data));
        inventory.setItem(39, new ItemStack(material, 1, (short) data));
        inventory.setItem(40, new ItemStack(material, 1, (short) data));
        inventory.setItem(41, new ItemStack(material, 1, (short) data));
        inventory.setItem(42, new ItemStack(material, 1, (short) data));
        inventory.setItem(43, new ItemStack(material, 1, (short) data));
        inventory.setItem(44, new ItemStack(material, 1, (short) data));
    }

}
