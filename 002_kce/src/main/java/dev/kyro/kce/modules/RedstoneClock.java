/*
 * Turns a placed redstone block into a clock when the placer's held item is named "Redstone
 * Clock". The placed block then switches between a redstone block and stained glass with data 14.
 * Placing the block registers its location in a static map and starts a task that repeats every
 * tick. Breaking the block removes the entry, and the task cancels itself on its next run.
 */
package dev.kyro.kce.modules;

import dev.kyro.kce.KCannonEssentials;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class RedstoneClock implements Listener {
    /**
     * The key is the block location and the value is the placer's UUID; while a location is
     * present here, its task keeps running.
     */
    public static HashMap<Location, UUID> redstoneClockList = new HashMap<>();

    @EventHandler(ignoreCancelled = true)
    public static void onBreak(BlockBreakEvent event) {
        if(event.getPlayer() == null || event.getBlock() == null) return;
        Location location = event.getBlock().getLocation();

        if(redstoneClockList.containsKey(location)) {
            // Removing the entry is the only way a clock's task is told to stop.
            redstoneClockList.remove(location);

            KCannonEssentials.send(event.getPlayer(), "Redstone clock broken");
        }
    }

    @EventHandler(ignoreCancelled = true)
    public static void onPlace(BlockPlaceEvent event) {
        if(event.getPlayer() == null) return;
        Player player = event.getPlayer();
        Location location = event.getBlock().getLocation();

        if(event.getBlock() == null || player.getItemInHand() == null || player.getItemInHand().getType() != Material.REDSTONE_BLOCK) return;
        ItemStack item = player.getItemInHand();
        if(!item.hasItemMeta()) return;
        ItemMeta itemMeta = item.getItemMeta();
        if(!itemMeta.hasDisplayName()) return;
        String itemName = itemMeta.getDisplayName();
        if(!itemName.contains("Redstone Clock")) return;
        // Display name carries the timing as "[interval - pulse]"
        int interval = Integer.parseInt(itemName.split("\\[")[1].split(" - ")[0]);
        // For example, "Redstone Clock [20 - 4]" splits on "[" into "20 - 4]", and then on " - "
        // into "20" and "4]". Splitting on "]" leaves "4", so the interval is 20 and the pulse is
        // 4.
        int pulse = Integer.parseInt(itemName.split("\\[")[1].split(" - ")[1].split("]")[0]);
        redstoneClockList.put(location, player.getUniqueId());
        KCannonEssentials.send(player, "Redstone clock placed");
        BukkitRunnable runnable = new BukkitRunnable() {
            int count = 0;
            @Override
            public void run() {
                if(!redstoneClockList.containsKey(location)) {
                    this.cancel();
                    return;
                }
                // With interval 20 and pulse 4, the block is redstone at counts 0, 20 and 40 and
                // glass at counts 4 and 24. Because count % interval is always below interval, a
                // pulse of at least interval never matches and the block stays redstone.
                if(count % interval == 0) location.getWorld().getBlockAt(location).setType(Material.REDSTONE_BLOCK);
                else if(count % interval == pulse) {
                    location.getWorld().getBlockAt(location).setType(Material.STAINED_GLASS);
                    location.getWorld().getBlockAt(location).setData((byte) 14);
                }
                count++;
            }
        };
        // The count goes up once per run, so the interval and the pulse are counted in runs of
        // this timer.
        runnable.runTaskTimer(KCannonEssentials.plugin, 0, 0);
    }
}
