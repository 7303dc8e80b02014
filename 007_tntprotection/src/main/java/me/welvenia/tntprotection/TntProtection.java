/*
 * Stops primed-TNT explosions from breaking blocks of a configured material or any block that has
 * one below it in its column. The handler prunes the event's block list before the server applies
 * it.
 */
package me.welvenia.tntprotection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class TntProtection extends JavaPlugin implements Listener{
    Material protectedMat;
    @Override
    public void onEnable() {
        this.saveDefaultConfig();
        // Falls back to bedrock when the config key is missing.
        protectedMat = Material.matchMaterial(this.getConfig().getString("protection-block", "BEDROCK"));
        this.getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onTNTExplode(EntityExplodeEvent e) {
        if (e.getEntityType() != EntityType.PRIMED_TNT) {
            return;
        }
        // Spare protected blocks and any block that has a protected block somewhere below it
        for (int i = 0; i < e.blockList().size(); i++) {
            Block b = e.blockList().get(i);

            Location l = b.getLocation();
            int blockX = l.getBlockX();
            int blockZ = l.getBlockZ();
            int blockY = l.getBlockY();

            if (b.getType() != protectedMat) {
                // Scans downward to y 0; for example, stone at y 64 is kept when bedrock sits at y
                // 5 under it.
                for (int y = blockY; y >= 0; y--) {
                    if (l.getWorld().getBlockAt(blockX, y, blockZ).getType() == protectedMat) {
                        e.blockList().remove(i);
                        // Steps back so the element shifted into slot i is still checked.
                        i--;
                        break;
                    }
                }
            }else{
                e.blockList().remove(i);
                i--;
            }
        }
    }

    /**
     * Returns the first neighbour in BlockFace order that is TNT, or null.
     */
    public Block getTnt(Block bl) {
        for (BlockFace bf : BlockFace.values()) {
            Block b = null;
            if ((b = bl.getRelative(bf)) != null) {
                if (b.getType() == Material.TNT) return b;
            }
        }
        return null;
    }
}
