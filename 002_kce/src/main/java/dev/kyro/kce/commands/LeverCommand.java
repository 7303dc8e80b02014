/*
 * Flicks a player's selected lever remotely, in the same way as the button command: a permission
 * check, then the UUID's location from FireListener.leverLocations, then a check that a lever
 * still stands there before BlockLever flicks it.
 */
package dev.kyro.kce.commands;

import dev.kyro.kce.KCannonEssentials;
import dev.kyro.kce.modules.FireListener;
import dev.kyro.kce.nms.BlockLever;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static dev.kyro.kce.KCannonEssentials.error;
import static dev.kyro.kce.KCannonEssentials.send;

public class LeverCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console senders return false because the selection map is keyed by player UUID.
        if(!(sender instanceof Player)) return false;
        Player player = (Player) sender;
        UUID pUUID = player.getUniqueId();

        if(!player.hasPermission("kce.lever")) {
            error(player, KCannonEssentials.plugin.getConfig().get("no-permission-message").toString());
            return false;
        }

        if(!FireListener.leverLocations.containsKey(pUUID)) {
            error(player, "You don't have a lever selected");
            return false;
        }

        Location leverLocation = FireListener.leverLocations.get(pUUID);
        Block leverBlock = leverLocation.getBlock();
        // A missing or replaced lever clears the stored entry, so later calls report no selection
        // rather than acting on a different block.
        if(leverBlock.getType() != Material.LEVER) {
            FireListener.leverLocations.remove(pUUID);
            error(player, "You don't have a lever selected");
            return false;
        }

        // A fresh BlockLever wraps the stored location on each call, and nothing is kept between
        // commands.
        BlockLever lever = new BlockLever(leverLocation);
        lever.flickRaw();
        send(player, "Flicked Lever");

        return true;
    }

}
