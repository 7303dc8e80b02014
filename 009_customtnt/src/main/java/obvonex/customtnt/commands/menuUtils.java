/*
 * Menu helpers: coolMat adds a level-10 Infinity enchantment to the given item, past the normal
 * level cap, and returns that same item; GUI is the one-row slot layout.
 */
package obvonex.customtnt.commands;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

class menuUtils {
    public static ItemStack coolMat(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        meta.addEnchant(Enchantment.ARROW_INFINITE, 10, true);
        item.setItemMeta(meta);
        return item;
    }

    public static String[] GUI = {
            "  A B C  ",
    };
}
