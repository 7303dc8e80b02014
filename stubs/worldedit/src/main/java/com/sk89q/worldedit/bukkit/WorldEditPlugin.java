// Stand-in for the WorldEdit plugin: //pos1 and //pos2 set a player's corners from the block the
// player stands in; getSelection gives the cuboid once both are set.
package com.sk89q.worldedit.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.sk89q.worldedit.bukkit.selections.Selection;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin {
    private final Map<UUID, Location[]> corners = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) return false;
        Player player = (Player) sender;
        Location at = player.getLocation().getBlock().getLocation();
        // In this stub every command other than /pos1 sets the second corner, unlike WorldEdit.
        int corner = command.getName().equals("/pos1") ? 0 : 1;
        corners.computeIfAbsent(player.getUniqueId(), id -> new Location[2])[corner] = at;
        player.sendMessage((corner == 0 ? "First" : "Second") + " position set to (" + at.getBlockX() + ", " + at.getBlockY() + ", " + at.getBlockZ() + ").");
        return true;
    }

    public Selection getSelection(Player player) {
        Location[] set = corners.get(player.getUniqueId());
        return set == null || set[0] == null || set[1] == null ? null : new Selection(set[0], set[1]);
    }
}
