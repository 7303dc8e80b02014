/*
 * Provides player commands that set per-player profiler options, and a task that runs every server
 * tick and reports falling blocks and primed TNT to each player who asked for output. A player's
 * first command creates their settings entry, and all later commands change that entry. Each tick,
 * for every entry whose player is online and receiving, the entities in that player's world pass
 * through speed, 1x1 and bounds filters. Each entity that passes is sent as a position line and a
 * velocity line, truncated to the chosen decimals. The per-user tick counter, together with the
 * colour picked from its parity, labels lines from consecutive ticks.
 */
package src.pridator.entityprofiler;

import java.util.ArrayList;
import java.util.Collection;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class main extends JavaPlugin implements CommandExecutor {

	/**
	 * One entry per player who has run any command. Entries are never removed, and lookup is a
	 * linear scan by UUID.
	 */
	private ArrayList<ProfilerUser> _users;

	public void onEnable() {

		// The list is created before the repeating task is scheduled, so tick() never iterates a
		// null list.
		_users = new ArrayList<ProfilerUser>();
		// Every name here is routed to onCommand, which tells them apart by cmd.getName().
		this.getCommand("toggletnt").setExecutor(this);
		this.getCommand("togglesand").setExecutor(this);
		this.getCommand("tntminx").setExecutor(this);
		this.getCommand("tntminy").setExecutor(this);
		this.getCommand("tntminz").setExecutor(this);
		this.getCommand("sandminx").setExecutor(this);
		this.getCommand("sandminy").setExecutor(this);
		this.getCommand("sandminz").setExecutor(this);
		this.getCommand("togglereceive").setExecutor(this);
		this.getCommand("togglebounds").setExecutor(this);
		this.getCommand("setcenter").setExecutor(this);
		this.getCommand("maxxfromcenter").setExecutor(this);
		this.getCommand("maxyfromcenter").setExecutor(this);
		this.getCommand("maxzfromcenter").setExecutor(this);
		this.getCommand("decimalplaces").setExecutor(this);
		this.getCommand("only1x1s").setExecutor(this);

		Runnable runnable = new Runnable() {
			public void run() {
				tick();
			}
		};

		// No delay and a period of one tick. Bukkit runs sync tasks on the main server thread, so
		// entity access inside tick() happens on that thread.
		this.getServer().getScheduler().scheduleSyncRepeatingTask(this, runnable, 0L, 1L);

	}


	/**
	 * Returns the existing entry matching the player's UUID, or creates one centred at the
	 * player's current location. The casts assume a Player sender, which onCommand checks first.
	 */
	private ProfilerUser getUserFromSender(CommandSender sender) {
		for(ProfilerUser user: _users) {
			// A compareTo result of 0 means the two UUIDs are equal.
			if(user.getUUID().compareTo(((Player)sender).getUniqueId()) == 0) {
				return user;
			}
		}


		ProfilerUser user = new ProfilerUser(((Player)sender).getUniqueId(), ((Player)sender).getLocation());
		_users.add(user);
		return user;
	}

	/**
	 * Any command from a player, even a bad one, creates the sender's entry first. Returns false
	 * only for a bad number or a sender that is not a player, so Bukkit then also shows the
	 * command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		ProfilerUser user = getUserFromSender(sender);
		if (cmd.getName().equalsIgnoreCase("toggletnt")) {
			user.setProfileTNT(!user.getProfileTNT());
			sender.sendMessage(ChatColor.DARK_PURPLE + "TNT tracking is now: " + user.getProfileTNT());
		} else if (cmd.getName().equalsIgnoreCase("only1x1s")) {
			user.setOnly1x1(!user.getOnly1x1());
			sender.sendMessage(ChatColor.DARK_PURPLE + "1x1 only mode is now: " + user.getOnly1x1());
		} else if (cmd.getName().equalsIgnoreCase("togglesand")) {
			user.setProfileSand(!user.getProfileSand());
			sender.sendMessage(ChatColor.DARK_PURPLE + "Sand tracking is now: " + user.getProfileSand());
		} else if (cmd.getName().equalsIgnoreCase("togglereceive")) {
			// The change is broadcast to every player on the server, not only to the sender.
			if(user.getReceiveOutput() == false) {
				this.getServer().broadcastMessage(ChatColor.GREEN + sender.getName() + " added to output");
				user.setReceiveOutput(true);
			} else {
				this.getServer().broadcastMessage(ChatColor.YELLOW + sender.getName() + " removed from output");
				user.setReceiveOutput(false);
			}
		} else if (cmd.getName().equalsIgnoreCase("togglebounds")) {
			user.setBounds(!user.getBounds());
			sender.sendMessage(ChatColor.DARK_PURPLE + "Bounds are now: " + user.getBounds());
		} else if (cmd.getName().equalsIgnoreCase("setcenter")) {
			// The full location is stored, but the bounds filter and the message use only its
			// block coordinates.
			user.setLocation(((Player)sender).getLocation());
			sender.sendMessage(ChatColor.DARK_PURPLE + "Center now set to " + user.getLocation().getBlockX() + " " + user.getLocation().getBlockY() + " " + user.getLocation().getBlockZ());
		} else if(cmd.getName().equalsIgnoreCase("thresholds")) {
			sender.sendMessage(ChatColor.YELLOW + "VELOCITY THRESHOLDS:");
			sender.sendMessage(ChatColor.YELLOW + "TNT X: " + user.getTNTMinX());
			sender.sendMessage(ChatColor.YELLOW + "TNT Y: " + user.getTNTMinY());
			sender.sendMessage(ChatColor.YELLOW + "TNT Z: " + user.getTNTMinZ());
			sender.sendMessage(ChatColor.YELLOW + "Sand X: " + user.getSandMinX());
			sender.sendMessage(ChatColor.YELLOW + "Sand Y: " + user.getSandMinY());
			sender.sendMessage(ChatColor.YELLOW + "Sand Z: " + user.getSandMinZ());
			sender.sendMessage(ChatColor.GRAY + "POSITIONAL THRESHOLDS:");
			sender.sendMessage(ChatColor.DARK_GRAY + "1x1 only mode: " + user.getOnly1x1());
			sender.sendMessage(ChatColor.GRAY + "Enabled: " + user.getBounds());
			sender.sendMessage(ChatColor.GRAY + "Center: " + user.getLocation().getBlockX() + " " + user.getLocation().getBlockY() + " " + user.getLocation().getBlockZ());
			sender.sendMessage(ChatColor.GRAY + "Distance X: " + user.getMaxXFromCenter());
			sender.sendMessage(ChatColor.GRAY + "Distance Y: " + user.getMaxYFromCenter());
			sender.sendMessage(ChatColor.GRAY + "Distance Z: " + user.getMaxZFromCenter());
		} else {
			// The remaining commands take a number from args[0]. Any extra arguments are ignored.
			if(args.length > 0) {
				double num = 0;
				try {
					num = Double.parseDouble(args[0]);
				} catch(NumberFormatException e) {
					sender.sendMessage(ChatColor.RED + "Not a valid number!");
					return false;
				}

				// Zero is accepted. A negative value is refused with a message but still returns
				// true, so no usage text is shown.
				if(num < 0) {
					sender.sendMessage(ChatColor.RED + "The threshold must be positive");
				} else {

					if (cmd.getName().equalsIgnoreCase("tntminx")) {
						user.setTNTMinX(num);
						sender.sendMessage(ChatColor.DARK_PURPLE + "TNT X velocity threshold is now: " + user.getTNTMinX());
					} else if (cmd.getName().equalsIgnoreCase("tntminy")) {
						user.setTNTMinY(num);
						sender.sendMessage(ChatColor.DARK_PURPLE + "TNT Y velocity threshold is now: " + user.getTNTMinY());
					} else if (cmd.getName().equalsIgnoreCase("tntminz")) {
						user.setTNTMinZ(num);
						sender.sendMessage(ChatColor.DARK_PURPLE + "TNT Z velocity threshold is now: " + user.getTNTMinZ());
					} else if (cmd.getName().equalsIgnoreCase("sandminx")) {
						user.setSandMinX(num);
						sender.sendMessage(ChatColor.DARK_PURPLE + "Sand X velocity threshold is now: " + user.getSandMinX());
					} else if (cmd.getName().equalsIgnoreCase("sandminy")) {
						user.setSandMinY(num);
						sender.sendMessage(ChatColor.DARK_PURPLE + "Sand Y velocity threshold is now: " + user.getSandMinY());
					} else if (cmd.getName().equalsIgnoreCase("sandminz")) {
						user.setSandMinZ(num);
						sender.sendMessage(ChatColor.DARK_PURPLE + "Sand Z velocity threshold is now: " + user.getSandMinZ());
					} else if (cmd.getName().equalsIgnoreCase("maxxfromcenter")) {
						user.setMaxXFromCenter(num);
						sender.sendMessage(ChatColor.DARK_PURPLE + "Max x distance from center is now: " + user.getMaxXFromCenter());
					} else if (cmd.getName().equalsIgnoreCase("maxyfromcenter")) {
						user.setMaxYFromCenter(num);
						sender.sendMessage(ChatColor.DARK_PURPLE + "Max y distance from center is now: " + user.getMaxYFromCenter());
					} else if (cmd.getName().equalsIgnoreCase("maxzfromcenter")) {
						user.setMaxZFromCenter(num);
						sender.sendMessage(ChatColor.DARK_PURPLE + "Max z distance from center is now: " + user.getMaxZFromCenter());
					} else if (cmd.getName().equalsIgnoreCase("decimalplaces")) {
						// The cast truncates, so 2.9 gives 2 places.
						user.setDecimalPlaces((int)num);
						sender.sendMessage(ChatColor.DARK_PURPLE + "Decimal places set to " + (int)num);
					}

				}

			} else {
				sender.sendMessage(ChatColor.RED + "Specify a threshold!");
			}
		}



		return true;
	}

	/**
	 * Even ticks are yellow and odd ticks dark purple. A run that starts at 1 therefore alternates
	 * purple, yellow, purple.
	 */
	public ChatColor getColor(int tick) {
		if(tick % 2 == 0) {
			return ChatColor.YELLOW;
		}

		return ChatColor.DARK_PURPLE;
	}

	public void tick() {
		for(ProfilerUser pu: _users) {
			// Records whether this user got any line during this tick. It decides below whether
			// the counter grows or resets.
			boolean printed = false;
			if (pu.getReceiveOutput()) {
				Player player;
				boolean continue_bool = false;
				// Online membership is checked before getPlayer, so an offline user is skipped
				// this tick but keeps their entry and settings.
				Collection<? extends Player> players = this.getServer().getOnlinePlayers();
				if(players != null) {
					for(Player p: players) {
						if(p.getUniqueId().compareTo(pu.getUUID()) == 0) {
							continue_bool = true;
							break;
						}
					}
				}
				if(continue_bool) {
					player = this.getServer().getPlayer(pu.getUUID());

					// Only the receiving player's current world is scanned.
					World world = player.getWorld();
					if (pu.getProfileSand() || pu.getProfileTNT()) {

						// Both lists are rebuilt for each user on each tick. An entity at a
						// Location equal to one already reported this tick is skipped, so stacked
						// entities at one spot produce a single pair of lines.
						ArrayList<Location> previous_block = new ArrayList<Location>();
						ArrayList<Location> previous_tnt = new ArrayList<Location>();

						for (Entity entity : world.getEntities()) {
							if (entity.getType().equals(EntityType.FALLING_BLOCK) && pu.getProfileSand()) {
								Vector vel = entity.getVelocity();

								// Every axis must reach its threshold in absolute value. For
								// example, with minimums 0, 0.5 and 0, a velocity of (0.1, -0.6,
								// 0) passes because 0.6 >= 0.5.
								if (Math.abs(vel.getX()) >= pu.getSandMinX() && Math.abs(vel.getY()) >= pu.getSandMinY() && Math.abs(vel.getZ()) >= pu.getSandMinZ()) {
									Location loc = entity.getLocation();
									if (!previous_block.contains(loc)) {
										// inside preferred bounds

										if(!(!pu.getOnly1x1() || CannoningUtil.in1x1(loc))) {
											continue;
										}
										// Skips this entity when bounds are on and any axis is too
										// far from the centre's block coordinate. For example,
										// with centre block x 100 and max x 5, an entity at x
										// 105.5 is 5.5 away and is skipped.
										if(!(!pu.getBounds() || (Math.abs(loc.getX() - pu.getLocation().getBlockX()) <= pu.getMaxXFromCenter() && Math.abs(loc.getY() - pu.getLocation().getBlockY()) <= pu.getMaxYFromCenter() && Math.abs(loc.getZ() - pu.getLocation().getBlockZ()) <= pu.getMaxZFromCenter()))) {
											continue;
										}

										// The location is recorded only after both filters pass,
										// so filtered-out entities do not block later ones at the
										// same spot.
										previous_block.add(loc);
										// Each value is truncated as floor(v * 10^d) / 10^d. With
										// d = 2, 12.3456 becomes floor(1234.56) / 100 = 12.34.
										// Because floor rounds downward, -1.234 becomes
										// floor(-123.4) / 100 = -1.24.
										player.sendMessage(getColor(pu.getTick()) + "" + pu.getTick() + ". " + ChatColor.AQUA + "SAND POS: x: " + (Math.floor(loc.getX() * Math.pow(10.0, pu.getDecimalPlaces())) / Math.pow(10.0, pu.getDecimalPlaces())) + " y: " + (Math.floor(loc.getY() * Math.pow(10.0, pu.getDecimalPlaces())) / Math.pow(10.0, pu.getDecimalPlaces())) + " z:" + (Math.floor(loc.getZ() * Math.pow(10.0, pu.getDecimalPlaces())) / Math.pow(10.0, pu.getDecimalPlaces())));
										player.sendMessage(getColor(pu.getTick()) + "" + pu.getTick() + ". " + ChatColor.WHITE + "SAND VEL: x: " + Math.floor(vel.getX() * Math.pow(10.0, pu.getDecimalPlaces())) / Math.pow(10.0, pu.getDecimalPlaces()) + " y: " + (Math.floor(vel.getY() * Math.pow(10.0, pu.getDecimalPlaces())) / Math.pow(10.0, pu.getDecimalPlaces())) + " z:" + (Math.floor(vel.getZ() * Math.pow(10.0, pu.getDecimalPlaces())) / Math.pow(10.0, pu.getDecimalPlaces())));

										if (!printed) {
											printed = true;
										}
									}
								}
							} else if(entity.getType().equals(EntityType.PRIMED_TNT) && pu.getProfileTNT()) {

								// Primed TNT goes through the same steps as sand but uses the TNT
								// thresholds and its own dedup list. Its lines share the same tick
								// prefix.
								Vector vel = entity.getVelocity();

								if (Math.abs(vel.getX()) >= pu.getTNTMinX() && Math.abs(vel.getY()) >= pu.getTNTMinY() && Math.abs(vel.getZ()) >= pu.getTNTMinZ()) {
									Location loc = entity.getLocation();
									if (!previous_tnt.contains(loc)) {

										if(!(!pu.getOnly1x1() || CannoningUtil.in1x1(loc))) {
											continue;
										}
										if(!(!pu.getBounds() || (Math.abs(loc.getX() - pu.getLocation().getBlockX()) <= pu.getMaxXFromCenter() && Math.abs(loc.getY() - pu.getLocation().getBlockY()) <= pu.getMaxYFromCenter() && Math.abs(loc.getZ() - pu.getLocation().getBlockZ()) <= pu.getMaxZFromCenter()))) {
											continue;
										}

										previous_tnt.add(loc);
										player.sendMessage(getColor(pu.getTick()) + "" + pu.getTick() + ". " + ChatColor.AQUA + "TNT POS: x: " + (Math.floor(loc.getX() * Math.pow(10.0, pu.getDecimalPlaces())) / Math.pow(10.0, pu.getDecimalPlaces())) + " y: " + (Math.floor(loc.getY() * Math.pow(10.0, pu.getDecimalPlaces())) / Math.pow(10.0, pu.getDecimalPlaces())) + " z:" + (Math.floor(loc.getZ() * Math.pow(10.0, pu.getDecimalPlaces())) / Math.pow(10.0, pu.getDecimalPlaces())));
										player.sendMessage(getColor(pu.getTick()) + "" + pu.getTick() + ". " + ChatColor.WHITE + "TNT VEL: x: " + Math.floor(vel.getX() * Math.pow(10.0, pu.getDecimalPlaces())) / Math.pow(10.0, pu.getDecimalPlaces()) + " y: " + (Math.floor(vel.getY() * Math.pow(10.0, pu.getDecimalPlaces())) / Math.pow(10.0, pu.getDecimalPlaces())) + " z:" + (Math.floor(vel.getZ() * Math.pow(10.0, pu.getDecimalPlaces())) / Math.pow(10.0, pu.getDecimalPlaces())));


										if (!printed) {
											printed = true;
										}
									}
								}


							}
						}

					}


				}
			}

			// The prefix counts consecutive ticks with output. Three such ticks show 1, 2 and 3,
			// and a quiet tick resets the next label to 1.
			if(printed) {
				pu.addTick();
			} else {
				pu.setTick(1);
			}
		}
	}
}
