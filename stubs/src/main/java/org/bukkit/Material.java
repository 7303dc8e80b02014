// Stand-in for Bukkit's Material: the 1.8 names that the plugins, their configs and the console use.
// An id is the constant's place in this list (AIR is 0).
package org.bukkit;

public enum Material {
    AIR, STONE, COBBLESTONE, SANDSTONE, BEDROCK, OBSIDIAN, GLASS, STAINED_GLASS, STAINED_GLASS_PANE, WOOL,
    SAND, GRAVEL, DRAGON_EGG, ANVIL, MYCEL, WATER, STATIONARY_WATER, LAVA, TNT, DISPENSER, BARRIER,
    REDSTONE, REDSTONE_WIRE, REDSTONE_BLOCK, REDSTONE_TORCH_ON, REDSTONE_TORCH_OFF, DIODE, DIODE_BLOCK_ON,
    DIODE_BLOCK_OFF, REDSTONE_COMPARATOR, REDSTONE_COMPARATOR_ON, REDSTONE_COMPARATOR_OFF, LEVER, STONE_BUTTON,
    WOOD_BUTTON, PISTON_STICKY_BASE, RAILS, POWERED_RAIL, ACTIVATOR_RAIL, DAYLIGHT_DETECTOR,
    DAYLIGHT_DETECTOR_INVERTED, TRIPWIRE, TRIPWIRE_HOOK, ENCHANTMENT_TABLE, STEP, WOOD_STEP, STONE_SLAB2,
    WOOD_STAIRS, COBBLESTONE_STAIRS, BRICK_STAIRS, SMOOTH_STAIRS, NETHER_BRICK_STAIRS, SANDSTONE_STAIRS,
    SPRUCE_WOOD_STAIRS, BIRCH_WOOD_STAIRS, JUNGLE_WOOD_STAIRS, QUARTZ_STAIRS, ACACIA_STAIRS, DARK_OAK_STAIRS,
    RED_SANDSTONE_STAIRS, IRON_AXE;

    /**
     * The place in this list, unlike Bukkit's fixed legacy ids (IRON_AXE is 258 there).
     */
    public int getId() {
        return ordinal();
    }

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Material matchMaterial(String name) {
        return getMaterial(name.toUpperCase().replace(' ', '_'));
    }
}
