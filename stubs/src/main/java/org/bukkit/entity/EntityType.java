// Stand-in for Bukkit's EntityType: the kinds of entity the plugins and the console use.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, PRIMED_TNT, FALLING_BLOCK, DROPPED_ITEM
}
