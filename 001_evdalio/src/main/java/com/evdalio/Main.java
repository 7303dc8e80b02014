package com.evdalio;

import java.util.ArrayList;
import java.util.Iterator;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Shared by the listener, the nearby scan and the periodic check; entries are dropped only
	 * when iterateList finds the block is no longer glass.
	 */
	public static ArrayList<Location> al = new ArrayList<Location>();
	double speed = 5;
	double counter = 1;
	Player player;

	@Override
	public void onEnable() {
		PluginManager pm = this.getServer().getPluginManager();
		BlockListener bl = new BlockListener(this);
		pm.registerEvents(bl, this);

		// Runs every tick; iterateRunnableTasks decides when the glass list
		// is actually checked.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				iterateRunnableTasks();
			}
		}, 0L, 1L);
	}

	/**
	 * This method increments the counter, with a custom counter time
	 */
	public void iterateRunnableTasks() {
		// Exact equality on doubles works because counter moves in whole steps from 1; with speed
		// 5 the list is checked every fifth tick.
		if (counter == speed) {
			iterateList();
			counter = 1;
		} else {
			counter += 1;
		}
	}

	/**
	 * Handles the commands to set the check interval and to scan for nearby
	 * glass blocks.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("SetSandSpawnSpeed")) {
			if (args.length < 1) {
				return false;
			}
			// Throws NumberFormatException on non-numeric input; resetting counter keeps it from
			// already being past the new speed.
			speed = Integer.parseInt(args[0]);
			counter = 1;
			getServer().broadcastMessage(ChatColor.DARK_AQUA + "Sand will spawn every " + speed + " Gameticks");
		}

		if (cmd.getName().equalsIgnoreCase("Updatenear")) {
			// Only a player has a place to scan around; the console gets the usage.
			if (!(sender instanceof Player)) {
				return false;
			}
			// Remembered for updateNearbyRefillBlocks, which reads the player's location from this
			// field.
			player = (Player) sender;
			sender.sendMessage(ChatColor.DARK_AQUA + "Checking for glass blocks near you");
			updateNearbyRefillBlocks();

		}

		return true;

	}

	/**
	 * Scans the cube of blocks around the player and adds every glass block
	 * found to the list of checked blocks.
	 */
	public void updateNearbyRefillBlocks() {
		Location loc = player.getLocation();
		int xpos = (int) loc.getX();
		int ypos = (int) loc.getY();
		int zpos = (int) loc.getZ();

		// The bounds are half-open, so the scan covers 64 blocks per axis, from 32 below to 31
		// above the player.
		int upperxpos = xpos + 32;
		int upperypos = ypos + 32;
		int upperzpos = zpos + 32;

		int lowerxpos = xpos - 32;
		int lowerypos = ypos - 32;
		int lowerzpos = zpos - 32;

		for (int x = lowerxpos; x < upperxpos; x++)
			for (int y = lowerypos; y < upperypos; y++)
				for (int z = lowerzpos; z < upperzpos; z++) {
					if (loc.getWorld().getBlockAt(x, y, z).getType() == Material.GLASS) {
						Location locat = new Location(loc.getWorld(), x, y, z);
						if (!al.contains(locat)) {
							al.add(locat);
						}
					}
				}
	}

	/**
	 * Checks block above for whichever block type, if its the block, check the
	 * block below is Air, if so, spawn the respected falling block.
	 */
	public void checkabove(World world, int x, int y, int z) {
		if (world.getBlockAt(x, y + 1, z).getType() == Material.SAND) {

			if (world.getBlockAt(x, y - 1, z).getType() == Material.AIR) {
				// Spawning slightly below the glass puts the falling block under it, so it drops
				// through the air gap.
				Location loca = new Location(world, x, y - 0.199, z);

				world.spawnFallingBlock(loca, Material.SAND, world.getBlockAt(x, y + 1, z).getData());
			}
		} else if (world.getBlockAt(x, y + 1, z).getType() == Material.GRAVEL) {
			if (world.getBlockAt(x, y - 1, z).getType() == Material.AIR) {
				Location loca = new Location(world, x, y - 0.199, z);

				world.spawnFallingBlock(loca, Material.GRAVEL, (byte) 0);
			}

		} else if (world.getBlockAt(x, y + 1, z).getType() == Material.DRAGON_EGG) {
			if (world.getBlockAt(x, y - 1, z).getType() == Material.AIR) {
				Location loca = new Location(world, x, y - 0.199, z);

				world.spawnFallingBlock(loca, Material.DRAGON_EGG, (byte) 0);
			}
		} else if (world.getBlockAt(x, y + 1, z).getType() == Material.ANVIL) {
			if (world.getBlockAt(x, y - 1, z).getType() == Material.AIR) {
				Location loca = new Location(world, x, y - 0.199, z);

				world.spawnFallingBlock(loca, Material.ANVIL, (byte) 0);
			}
		}
	}

	/**
	 * Sets up an iterator to check fillable blocks, and if they are not the
	 * fillable for any reason, removes them from the list, otherwise, it runs
	 * the checkabove() method.
	 */
	public void iterateList() {
		Iterator<Location> i = al.iterator();
		while (i.hasNext()) {
			Location loc = i.next();
			// A location that is no longer glass is removed through the iterator, which is safe
			// while iterating.
			if (loc.getWorld().getBlockAt(loc).getType() == Material.GLASS) {
				checkabove(loc.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
			} else {
				i.remove();
			}
		}
	}
}
