package src.phonis.dispenserentityclear.events;

import org.bukkit.block.Dispenser;
import org.bukkit.block.BlockState;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class OnDispensorBreak implements Listener {
    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        // Emptied before the block breaks, so none of its contents drop as item entities; a break
        // that another plugin cancelled keeps them.
        BlockState state = event.getBlock().getState();
        // Any other block breaks untouched, and the break itself is never cancelled here.
        if (state instanceof Dispenser) {
            ((Dispenser) state).getInventory().clear();
        }
    }
}
