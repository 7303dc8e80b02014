// Stand-in for the chest-GUI library's StaticGuiElement: an item at one character's slots, named by
// the first text line with the rest as lore, and the action a click on it runs.
package obvonex.customtnt.chestgui;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StaticGuiElement {
    public interface Action {
        boolean onClick(Click click);
    }

    public static class Click {
        private final InventoryGui gui;

        Click(InventoryGui gui) {
            this.gui = gui;
        }

        public InventoryGui getGui() {
            return gui;
        }
    }

    private final char slotChar;
    private final ItemStack item;
    private final Action action;

    public StaticGuiElement(char slotChar, ItemStack item, int amount, Action action, String... text) {
        this.slotChar = slotChar;
        this.action = action;
        item.setAmount(amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(text[0]);
        meta.setLore(Arrays.asList(text).subList(1, text.length));
        item.setItemMeta(meta);
        this.item = item;
    }

    char getSlotChar() {
        return slotChar;
    }

    ItemStack getItem() {
        return item;
    }

    Action getAction() {
        return action;
    }
}
