/*
 * Bukkit listener that cancels any block-from-to event whose destination block has one of a fixed
 * set of redstone and rail materials.
 */
package net.galterio.wpredstone;

import java.util.EnumSet;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;

public class WPRListener implements Listener {

	/**
	 * EnumSet gives a constant-time lookup on each event; a material left out of this set gets no
	 * protection.
	 */
	private EnumSet<Material> blocks = EnumSet.of(
			Material.REDSTONE_WIRE,
			Material.REDSTONE_TORCH_ON,
			Material.REDSTONE_TORCH_OFF,
			Material.DIODE_BLOCK_ON,
			Material.DIODE_BLOCK_OFF,
			Material.REDSTONE_COMPARATOR_ON,
			Material.REDSTONE_COMPARATOR_OFF,
			Material.LEVER,
			Material.STONE_BUTTON,
			Material.WOOD_BUTTON,
			Material.RAILS,
			Material.POWERED_RAIL,
			Material.DAYLIGHT_DETECTOR,
			Material.ACTIVATOR_RAIL,
			Material.TRIPWIRE_HOOK,
			Material.TRIPWIRE);
	
	// Stops flowing liquids from washing away any of the listed blocks
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockFromTo(BlockFromToEvent event) {
		// Only the destination's type is checked, never the source's.
		if (blocks.contains(event.getToBlock().getType())) {
			// At HIGHEST priority this handler runs after lower-priority ones, so it cancels the
			// event whatever they decided.
			event.setCancelled(true);
		}
	}
}
