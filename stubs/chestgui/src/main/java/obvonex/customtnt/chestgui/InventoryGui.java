// Stand-in for the chest-GUI library's InventoryGui: a chest of rows x 9 slots with a title, each
// element at its character's place in the rows and the filler in the rest. Clicks in it are
// cancelled and handed to the clicked element's action.
package obvonex.customtnt.chestgui;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class InventoryGui implements Listener {
    private final String title;
    private final String[] rows;
    private final Map<Character, StaticGuiElement> elements = new HashMap<>();
    private ItemStack filler;
    private Inventory inventory;
    private Player viewer;

    public InventoryGui(JavaPlugin plugin, InventoryHolder owner, String title, String[] rows) {
        this.title = title;
        this.rows = rows;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    public void setFiller(ItemStack filler, int amount) {
        filler.setAmount(amount);
        this.filler = filler;
    }

    public void addElement(StaticGuiElement element) {
        elements.put(element.getSlotChar(), element);
    }

    private StaticGuiElement elementAt(int slot) {
        String row = rows[slot / 9];
        return slot % 9 < row.length() ? elements.get(row.charAt(slot % 9)) : null;
    }

    public void show(Player player) {
        inventory = Bukkit.createInventory(player, rows.length * 9, title);
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            StaticGuiElement element = elementAt(slot);
            inventory.setItem(slot, element != null ? element.getItem() : filler);
        }
        viewer = player;
        player.openInventory(inventory);
    }

    public void playClickSound() {
        viewer.playSound(viewer.getLocation(), Sound.CLICK, 1, 1);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if (inventory == null || event.getInventory() != inventory) return;
        event.setCancelled(true);
        StaticGuiElement element = elementAt(event.getSlot());
        if (element != null) element.getAction().onClick(new StaticGuiElement.Click(this));
    }
}
