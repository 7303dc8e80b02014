// Stand-in for Bukkit's interact Action: the console's clicks are right-clicks.
package org.bukkit.event.block;

public enum Action {
    /**
     * Bukkit's Action also has LEFT_CLICK_BLOCK, LEFT_CLICK_AIR and PHYSICAL.
     */
    RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
