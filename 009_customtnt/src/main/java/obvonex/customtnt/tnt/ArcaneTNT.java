/*
 * A custom TNT type whose explosion handler removes enchantment tables, daylight sensors and the
 * listed stair and slab types from the cube around the blast location. All other blocks in that
 * cube are left as they are.
 */
package obvonex.customtnt.tnt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class ArcaneTNT extends TNT {
    private static Map<Location, Integer> blocks;
    private static BukkitTask task;
    public ArcaneTNT(JavaPlugin pl) {
        super(pl, ChatColor.AQUA + "Arcane TNT", ChatColor.GRAY + "Deletes enchantment tables, stairs, daylight sensors and slabs within a 3x3", new ArrayList<String>() {});
        blocks = new HashMap<Location, Integer>();
    }

    @Override
    protected boolean onExplode(Location location) {
        // Offsets run from -1 to +1 on all three axes, so 27 blocks are checked: a 3x3x3 cube
        // centred on the blast location.
        for(int x = -1; x <= 1; x++) {
            for(int y = -1; y <= 1; y++) {
                for(int z = -1; z <= 1; z++) {
                    Block blocktoreplace = location.getWorld().getBlockAt(location.clone().add(x, y, z));
                    // Each material is compared on its own, so only blocks whose type appears in
                    // this list are removed; to cover another block type, add a clause here. Both
                    // daylight detector states are listed separately, so a sensor is removed
                    // whichever state it is in.
                    if(blocktoreplace.getType().equals(Material.ENCHANTMENT_TABLE) ||
                            blocktoreplace.getType().equals(Material.DAYLIGHT_DETECTOR) ||
                            blocktoreplace.getType().equals(Material.DAYLIGHT_DETECTOR_INVERTED) ||
                            blocktoreplace.getType().equals(Material.STONE_SLAB2) ||
                            blocktoreplace.getType().equals(Material.SANDSTONE_STAIRS) ||
                            blocktoreplace.getType().equals(Material.SMOOTH_STAIRS) ||
                            blocktoreplace.getType().equals(Material.SPRUCE_WOOD_STAIRS) ||
                            blocktoreplace.getType().equals(Material.ACACIA_STAIRS) ||
                            blocktoreplace.getType().equals(Material.BRICK_STAIRS) ||
                            blocktoreplace.getType().equals(Material.BIRCH_WOOD_STAIRS) ||
                            blocktoreplace.getType().equals(Material.COBBLESTONE_STAIRS) ||
                            blocktoreplace.getType().equals(Material.DARK_OAK_STAIRS) ||
                            blocktoreplace.getType().equals(Material.JUNGLE_WOOD_STAIRS) ||
                            blocktoreplace.getType().equals(Material.NETHER_BRICK_STAIRS) ||
                            blocktoreplace.getType().equals(Material.QUARTZ_STAIRS) ||
                            blocktoreplace.getType().equals(Material.RED_SANDSTONE_STAIRS) ||
                            blocktoreplace.getType().equals(Material.WOOD_STAIRS) ||
                            blocktoreplace.getType().equals(Material.STEP) ||
                            blocktoreplace.getType().equals(Material.WOOD_STEP)
                            ) {
                        // Air is set with physics turned off, so neighbouring blocks are not
                        // updated; the old data value is passed along with it.
                        blocktoreplace.setTypeIdAndData(Material.AIR.getId(), blocktoreplace.getData(), false);
                    }
                }
            }
        }
        // Returns true in every case, whether or not any block was removed.
        return true;
    }
}
