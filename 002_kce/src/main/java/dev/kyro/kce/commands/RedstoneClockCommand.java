/*
 * Gives the player a named redstone-block item whose display name records a clock interval and
 * pulse length, both parsed from the two command arguments.
 */
package dev.kyro.kce.commands;

import dev.kyro.kce.KCannonEssentials;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import static dev.kyro.kce.KCannonEssentials.error;

public class RedstoneClockCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)) return false;
        Player player = (Player) sender;

        if(!player.hasPermission("kce.redstone-clock")) {
            error(player, KCannonEssentials.plugin.getConfig().get("no-permission-message").toString());
            return false;
        }

        // Arguments beyond the first two are ignored.
        if(args.length < 2) {
            error(player, "Usage: /rc <interval> <length>");
            return false;
        }

        int interval;
        int pulse;
        // If either value fails to parse, the command stops; any integer, including zero or a
        // negative one, is accepted.
        try {
            interval = Integer.parseInt(args[0]);
            pulse = Integer.parseInt(args[1]);
        } catch(Exception e) {
            error(player, "Bruh your supposed to know what an integer is my god");
            return false;
        }

        ItemStack redstoneClock = new ItemStack(Material.REDSTONE_BLOCK);
        // Adding an enchantment and then hiding it with HIDE_ENCHANTS keeps the item's enchanted
        // glint while leaving the enchantment out of the tooltip.
        redstoneClock.addUnsafeEnchantment(Enchantment.DURABILITY, 0);
        ItemMeta redstoneClockMeta = redstoneClock.getItemMeta();
        redstoneClockMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        // For /rc 4 2 the name becomes "Redstone Clock [4 - 2]"; the two numbers are stored
        // nowhere else on the item.
        redstoneClockMeta.setDisplayName("Redstone Clock [" + interval + " - " + pulse + "]");
        redstoneClock.setItemMeta(redstoneClockMeta);

        // The held item is overwritten rather than added to the inventory, so whatever was in hand
        // is replaced.
        player.getInventory().setItemInHand(redstoneClock);

        return true;
    }

}
