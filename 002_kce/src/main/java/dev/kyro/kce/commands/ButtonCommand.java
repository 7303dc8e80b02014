/*
 * Fires a player's selected button from anywhere. After a permission check it looks up the
 * location stored for the player's UUID in FireListener.buttonLocations, confirms a stone or
 * wooden button still stands there, and presses it through BlockButton.
 */
package dev.kyro.kce.commands;

import dev.kyro.kce.KCannonEssentials;
import dev.kyro.kce.modules.FireListener;
import dev.kyro.kce.nms.BlockButton;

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

public class ButtonCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players have a UUID-keyed selection, so console senders get false, which Bukkit
        // answers with the command's usage text.
        if(!(sender instanceof Player)) return false;
        Player player = (Player) sender;
        UUID pUUID = player.getUniqueId();

        if(!player.hasPermission("kce.button")) {
            error(player, KCannonEssentials.plugin.getConfig().get("no-permission-message").toString());
            return false;
        }

        if(!FireListener.buttonLocations.containsKey(pUUID)) {
            error(player, "You don't have a button selected");
            return false;
        }

        Location buttonLocation = FireListener.buttonLocations.get(pUUID);
        Block buttonBlock = buttonLocation.getBlock();
        // The block may have been broken or replaced since it was selected, so a stale entry is
        // dropped and the player must select again.
        if(buttonBlock.getType() != Material.STONE_BUTTON && buttonBlock.getType() != Material.WOOD_BUTTON) {
            FireListener.buttonLocations.remove(pUUID);
            error(player, "You don't have a button selected");
            return false;
        }

        BlockButton button = new BlockButton(buttonLocation);
        button.pressRaw();
        send(player, "Fired");

        return true;
    }

}
