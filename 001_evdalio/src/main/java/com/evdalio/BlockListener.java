package com.evdalio;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockListener implements Listener {

	/**
	 * The plugin reference is accepted but not kept; the shared list lives in a static field of
	 * Main.
	 */
	public BlockListener(Main plugin) {	
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		// Only glass placed by a player is tracked here, once per location.
		if (e.getBlock().getType() == Material.GLASS && !Main.al.contains(e.getBlock().getLocation())) {
			Main.al.add(e.getBlock().getLocation());
		}
	}
}
