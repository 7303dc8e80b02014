/*
 * A custom TNT type whose explosion handler spawns four more primed TNT at the same location as
 * the blast.
 */
package obvonex.customtnt.tnt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class LethalTNT extends TNT {
    private static Map<Location, Integer> blocks;
    private static BukkitTask task;
    public LethalTNT(JavaPlugin pl) {
        super(pl, ChatColor.DARK_RED + "Lethal TNT", ChatColor.GRAY + "Creates 4x extra explosions at same location as the original", new ArrayList<String>() {});
        blocks = new HashMap<Location, Integer>();
    }

    @Override
    protected boolean onExplode(Location location) {
        for(int i = 0; i < 4; i++) {
            TNTPrimed tnt = (TNTPrimed) location.getWorld().spawnEntity(location, EntityType.PRIMED_TNT);
            // With a fuse of zero, each spawned TNT explodes on its next tick, so the four extra
            // blasts follow the first almost at once, at the same point.
            tnt.setFuseTicks(0);
        }
        return true;
    }
}
