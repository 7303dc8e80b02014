/*
 * Reacts to block placements: when the placed block is mycelium with air directly below it, that
 * air block becomes wool.
 */
package me.cylerel.cannonrefill.listeners;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class EventListener implements Listener {

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        Block block = event.getBlock();
        // Placed mycelium turns the air block beneath it into wool
        while (block.getRelative(BlockFace.DOWN).getType().equals(Material.AIR) && block.getType().equals(Material.MYCEL)) {
            // Once the block below is wool, the loop condition fails, so this body runs at most
            // once per placement.
            block.getRelative(BlockFace.DOWN).setType(Material.WOOL);
        }
    }
}
