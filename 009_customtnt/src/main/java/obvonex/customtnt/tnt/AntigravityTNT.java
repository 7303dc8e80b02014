/*
 * A custom TNT type whose explosion handler clears only sand, gravel and anvils in a box around
 * the blast location, leaving every other block in place.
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

public class AntigravityTNT extends TNT {
    private static Map<Location, Integer> blocks;
    private static BukkitTask task;
    public AntigravityTNT(JavaPlugin pl) {
        super(pl, ChatColor.DARK_AQUA + "Anti-Gravity TNT", ChatColor.GRAY + "Explosions only affect blocks with gravity", new ArrayList<String>() {});
        blocks = new HashMap<Location, Integer>();
    }

    @Override
    protected boolean onExplode(Location location) {
        // The box spans x and z from -2 to +3 and y from -3 to +2 around the location: 6 blocks
        // per axis, 216 in all.
        for(int x = -2; x <= 3; x++) {
            for(int y = -3; y <= 2; y++) {
                for(int z = -2; z <= 3; z++) {
                    Block blocktoreplace = location.getWorld().getBlockAt(location.clone().add(x, y, z));
                    if(blocktoreplace.getType().equals(Material.SAND) || blocktoreplace.getType().equals(Material.GRAVEL) || blocktoreplace.getType().equals(Material.ANVIL)) {
                        // Setting air with physics turned off replaces the block without updating
                        // its neighbours.
                        blocktoreplace.setTypeIdAndData(Material.AIR.getId(), blocktoreplace.getData(), false);
                    }
                }
            }
        }
        return true;
    }
}
