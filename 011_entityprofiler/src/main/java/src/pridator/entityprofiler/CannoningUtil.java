/*
 * Reports whether a location lies within 0.01 of the half-block mark on both X and Z, that is,
 * near its block's horizontal centre.
 */
package src.pridator.entityprofiler;

import org.bukkit.Location;

public class CannoningUtil {
    public static boolean in1x1(Location loc) {
        // The absolute value is taken before the modulo, so negative coordinates give the same
        // fraction. For example, -3.5 becomes 3.5, then 0.5, which is inside the range [0.49,
        // 0.51].
        if(Math.abs(loc.getX()) % 1 <= .51 && Math.abs(loc.getX()) % 1 >= .49 && Math.abs(loc.getZ()) % 1 <= .51 && Math.abs(loc.getZ()) % 1 >= .49) {
            return true;
        }
        return false;
    }
}
