/*
 * Shows and edits a player's three quick-build block choices (base, power and transparent), each
 * stored as an index into a block list read from the plugin config. create draws the menu from the
 * stored indices, click cycles the clicked choice through InventoryManager, and getMaterial turns
 * a stored index into a Material for both this menu and WireCommand. When the power block is wire,
 * the transparent slot is replaced by a locked barrier.
 */
package dev.kyro.kce.inventories;

import dev.kyro.kce.KCannonEssentials;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class QBInventory {

    public static String inventoryName = "Quick Build Config";

    /**
     * These are read once when the class is initialized, so KCannonEssentials.plugin must be set
     * by then; the order of each list defines what a stored index means.
     */
    public static List<String> baseBlockList = KCannonEssentials.plugin.getConfig().getStringList("quick-build.base-blocks");
    public static List<String> powerBlockList = KCannonEssentials.plugin.getConfig().getStringList("quick-build.power-blocks");
    public static List<String> transparentBlockList = KCannonEssentials.plugin.getConfig().getStringList("quick-build.transparent-blocks");

    public static void click(InventoryClickEvent event, Player player, Inventory openInventory, ItemStack item) {
        // The click is cancelled first so no item leaves the menu, whatever happens next.
        event.setCancelled(true);
        if(item.getType() == null) return;

        ItemMeta itemMeta = item.getItemMeta();
        if(itemMeta == null) return;
        String name = itemMeta.getDisplayName();
        if(name == null) return;

        // The choice is picked by display name, and the last argument is the slot each choice is
        // drawn in, matching create.
        if(name.equals("Base Block")) InventoryManager.incAndUpdateInventory(player, item, baseBlockList, "quick-build.base-block", 10);
        else if(name.equals("Power Block")) {
            ItemStack powerBlock = InventoryManager.incAndUpdateInventory(player, item, powerBlockList, "quick-build.power-block", 11);
            // The returned stack is the item form, so a wire power block shows up here as
            // REDSTONE.
            if(powerBlock.getType() == Material.REDSTONE) {
                ItemStack locked = new ItemStack(Material.BARRIER);
                ItemMeta lockedMeta = locked.getItemMeta();
                lockedMeta.setDisplayName("Transparent Block");
                ArrayList<String> lore = new ArrayList<>();
                lore.add("Slabs must be used");
                lore.add("as the transparent block");
                lore.add("with repeaterless wiring");
                lockedMeta.setLore(lore);
                locked.setItemMeta(lockedMeta);
                player.getOpenInventory().setItem(12, locked);
            } else {
                // Any other power block redraws the transparent slot from the stored index,
                // undoing an earlier lock; the slot keeps its own name.
                int transparentBlockNum = KCannonEssentials.plugin.getPlayers().getInt(player.getUniqueId() + ".quick-build.transparent-block");
                InventoryManager.updateInventory(player, openInventory.getItem(12), transparentBlockList, "quick-build.transparent-block", 12, transparentBlockNum);
            }

        } else if(name.equals("Transparent Block") && item.getType() != Material.BARRIER) {
            // This is reached only when slot 12 holds a real block rather than the barrier lock,
            // so clicks on the lock change nothing.
            InventoryManager.incAndUpdateInventory(player, item, transparentBlockList, "quick-build.transparent-block", 12);
        }
    }

    public static Inventory create(Player player) {
        // All three use the item form for display; the stored indices themselves are left as they
        // are.
        Material solidBlock = getMaterial(player, baseBlockList, "quick-build.base-block", true);
        Material powerBlock = getMaterial(player, powerBlockList, "quick-build.power-block", true);
        Material transparentBlock = getMaterial(player, transparentBlockList, "quick-build.transparent-block", true);

        //Creating new Inventory
        Inventory inventory = Bukkit.createInventory(null, 9*5, inventoryName);

        InventoryManager.border(Material.STAINED_GLASS_PANE, inventory, DyeColor.LIGHT_BLUE.getData());

        //Adding Every Inventory item
        InventoryManager.createDisplay(solidBlock, inventory, 10, "Base Block", null);
        InventoryManager.createDisplay(powerBlock, inventory, 11, "Power Block", null);
        // This is the same lock as in click, drawn when the menu opens with wire already chosen.
        if(powerBlock == Material.REDSTONE) {
            ItemStack locked = new ItemStack(Material.BARRIER);
            ItemMeta lockedMeta = locked.getItemMeta();
            lockedMeta.setDisplayName("Transparent Block");
            ArrayList<String> lore = new ArrayList<>();
            lore.add("Slabs must be used");
            lore.add("as the transparent block");
            lore.add("with repeaterless wiring");
            lockedMeta.setLore(lore);
            locked.setItemMeta(lockedMeta);
            inventory.setItem(12, locked);
        } else InventoryManager.createDisplay(transparentBlock, inventory, 12, "Transparent Block", null);

        //Return Inventory
        return inventory;
    }

    @SuppressWarnings("deprecation")
    public static Material getMaterial(Player player, List<String> blockList, String path, boolean shouldReturnItem) {
        // getInt reads 0 for a player with no entry, so new players start on the first element of
        // the list.
        Material material = Material.getMaterial(blockList.get(KCannonEssentials.plugin.getPlayers().getInt(player.getUniqueId() + "." + path)));
        // With shouldReturnItem true, block-only materials become their item forms (repeater,
        // comparator, redstone dust) so they can be shown in an inventory; all other materials
        // pass through unchanged.
        if(shouldReturnItem) {
            switch (material) {
                case DIODE_BLOCK_OFF:
                    return Material.DIODE;
                case REDSTONE_COMPARATOR_OFF:
                    return Material.REDSTONE_COMPARATOR;
                case REDSTONE_WIRE:
                    return Material.REDSTONE;
            }
        }
        return material;
    }

}
