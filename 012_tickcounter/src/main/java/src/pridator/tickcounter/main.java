/*
 * Counts the delay of redstone components a player breaks while holding an iron axe, and reports
 * the running total in chat. Each counted break is mapped to a Redstone value, added to that
 * player's TickCounterUser, and then cancelled so the block stays in place. Right-clicking with an
 * iron axe, or running cleartick, resets the total. Per-player state lives in _users, which is
 * looked up or created by UUID. onEnable creates that list and registers this class, so it must
 * run before any handler.
 */
package src.pridator.tickcounter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.material.Diode;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements CommandExecutor, Listener {
    ///////////////////////////////////////////////////////////////////////////////////////
    // Variables
    ///////////////////////////////////////////////////////////////////////////////////////

    // Editable
    private ArrayList<TickCounterUser> _users;

    ///////////////////////////////////////////////////////////////////////////////////////
    // Enable
    ///////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onEnable() {
        // The list starts empty on each enable, so all counts are lost when the plugin is
        // reloaded.
        _users = new ArrayList<>();

        // The command must be declared in the plugin's description file, since getCommand returns
        // null for an undeclared name.
        getCommand("cleartick").setExecutor(this);

        getServer().getPluginManager().registerEvents(this, this);
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    // Listeners
    ///////////////////////////////////////////////////////////////////////////////////////

    @EventHandler(priority = EventPriority.LOWEST)
    public void onAxeRightClick(PlayerInteractEvent ev) {
        Player p = ev.getPlayer();
        // The held-item check comes first, so any right-click, on air or on a block, while holding
        // an iron axe resets the count and cancels the interaction.
        if (p.getItemInHand().getType() == Material.IRON_AXE)
            if (ev.getAction().equals(Action.RIGHT_CLICK_AIR) || ev.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
                TickCounterUser user = getUserFromUUID(p.getUniqueId());

                // Clear the ticks
                user.clearTicks();
                p.sendMessage(ChatColor.YELLOW + "Ticks cleared");
                if (!ev.isCancelled()) {
                    ev.setCancelled(true);
                }
            }
    }

    @EventHandler(priority = EventPriority.LOW)
    public void onBlockBreak(BlockBreakEvent ev) {
        Player p = ev.getPlayer();
        Material material = ev.getBlock().getType();

        // Only count blocks broken with an iron axe
        if (p.getItemInHand().getType() == Material.IRON_AXE) {
            TickCounterUser user = getUserFromUUID(p.getUniqueId());
            // Repeater
            if (material == Material.DIODE_BLOCK_OFF || material == Material.DIODE_BLOCK_ON) {
                // Reads the repeater's delay setting from its legacy material data. Delays 1 to 4
                // map to repeater1 to repeater4; any other value adds nothing but still reports
                // the total.
                int tick = ((Diode) ev.getBlock().getState().getData()).getDelay();

                if (tick == 1)
                    user.addTick(Redstone.repeater1);
                else if (tick == 2)
                    user.addTick(Redstone.repeater2);
                else if (tick == 3)
                    user.addTick(Redstone.repeater3);
                else if (tick == 4)
                    user.addTick(Redstone.repeater4);
            }
            // Comparator
            else if (material == Material.REDSTONE_COMPARATOR_OFF || material == Material.REDSTONE_COMPARATOR_ON)
                user.addTick(Redstone.comparator);
                // Piston
            else if (material == Material.PISTON_STICKY_BASE)
                user.addTick(Redstone.stickypiston);
                // Redstone Torch
            else if (material == Material.REDSTONE_TORCH_OFF || material == Material.REDSTONE_TORCH_ON)
                user.addTick(Redstone.torch);
                // Button
            else if (material == Material.STONE_BUTTON || material == Material.WOOD_BUTTON)
                user.addTick(Redstone.button);
                // Anything else
            else {
                // A block that is not counted, broken with an iron axe, is also kept from
                // breaking, but no message is sent and the last-component memory is not changed.
                ev.setCancelled(true);
                return;
            }

            int gameTicks = user.getTicks();
            // Two gameticks make one repeater tick, so an odd total shows a half. Example:
            // repeater2 (4) then sticky piston (2) gives 6 gameticks, shown as 3.0; a second
            // sticky piston adds 3, giving 9, shown as 4.5.
            double repeaterTicks = gameTicks / 2.0;

            p.sendMessage(ChatColor.GRAY + "Total Count: " + ChatColor.AQUA + "Ticks: " + ChatColor.WHITE + repeaterTicks + ChatColor.GRAY + " ➤" + ChatColor.AQUA + " Gameticks: " + ChatColor.WHITE + gameTicks);

            // Cancel the event so the block is not broken
            ev.setCancelled(true);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////////////////

    // Finds the user based on UUID
    private TickCounterUser getUserFromUUID(UUID id) {
        // Find the user in the list
        for (TickCounterUser user : _users)
            if (user.getUUID().compareTo(id) == 0)
                return user;

        // Not found, so creating user
        TickCounterUser user = new TickCounterUser(id);
        // The search is linear, so each lookup grows with the number of players seen. Entries are
        // added here and never removed.
        _users.add(user);

        return user;
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////////////////

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // ====== CLEAR TICKS ====== //
        if (args.length == 0 && cmd.getName().equalsIgnoreCase("cleartick") && sender instanceof Player) {
            // Only a player has ticks to clear; any other sender gets the usage below.
            TickCounterUser user = getUserFromUUID(((Player) sender).getUniqueId());
            // This is the same reset as the iron-axe right-click, including forgetting the last
            // component.
            user.clearTicks();
            sender.sendMessage(ChatColor.YELLOW + "Ticks cleared");
            return true;
        }

        // Returning false makes Bukkit send the command's usage text to the sender.
        return false;
    }
}
