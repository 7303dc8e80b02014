// Stand-in for Bukkit's Enchantment: the enchantments the plugins put on items.
package org.bukkit.enchantments;

public enum Enchantment {
    DURABILITY, ARROW_INFINITE
}
