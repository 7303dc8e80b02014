/*
 * Enables the plugin by keeping static handles to itself and to the WorldEdit plugin, writing the
 * default config and loading players.yml from the data folder. It then binds the button, lever, rc
 * and wire commands to their executors and registers the fire, redstone clock and inventory
 * listeners. Other classes reach the shared state through the static plugin field, getPlayers and
 * saveData, so these need onEnable to have run first. A command left without its own executor
 * falls to onCommand, which opens the config menu for a player.
 */
package dev.kyro.kce;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import dev.kyro.kce.commands.ButtonCommand;
import dev.kyro.kce.commands.LeverCommand;
import dev.kyro.kce.commands.RedstoneClockCommand;
import dev.kyro.kce.commands.WireCommand;
import dev.kyro.kce.inventories.ConfigInventory;
import dev.kyro.kce.inventories.InventoryManager;
import dev.kyro.kce.modules.FireListener;
import dev.kyro.kce.modules.RedstoneClock;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the per-player data in players.yml, keyed by UUID, and opens the config menu on /kce.
 */
public class KCannonEssentials extends JavaPlugin {
    /**
     * Set in onEnable and static so that executors and scheduled tasks, such as a button's delayed
     * release, can reach the plugin without a reference being passed in.
     */
    public static KCannonEssentials plugin;
    public static WorldEditPlugin worldEditPlugin;

    /**
     * players.yml is loaded once at enable and held in memory as players until saveData writes it
     * back.
     */
    private File playersFile;
    private FileConfiguration players;

    @Override
    public void onEnable() {
        plugin = this;
        worldEditPlugin = (WorldEditPlugin) getServer().getPluginManager().getPlugin("WorldEdit");
        // This copies the bundled config.yml into the data folder only when none exists there yet,
        // so an edited config is kept.
        saveDefaultConfig();
        playersFile = new File(getDataFolder(), "players.yml");
        // A missing players.yml loads as an empty configuration, so the first run starts with no
        // player data.
        players = YamlConfiguration.loadConfiguration(playersFile);

        getCommand("button").setExecutor(new ButtonCommand());
        getCommand("lever").setExecutor(new LeverCommand());
        getCommand("rc").setExecutor(new RedstoneClockCommand());
        getCommand("wire").setExecutor(new WireCommand());

        getServer().getPluginManager().registerEvents(new FireListener(), this);
        getServer().getPluginManager().registerEvents(new RedstoneClock(), this);
        getServer().getPluginManager().registerEvents(new InventoryManager(), this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false makes the server answer a non-player sender with the command's usage.
        if(!(sender instanceof Player)) return false;
        ((Player) sender).openInventory(ConfigInventory.create());
        return true;
    }

    public static void send(Player player, String message) {
        player.sendMessage(ChatColor.AQUA + message);
    }

    public static void error(Player player, String message) {
        player.sendMessage(ChatColor.RED + message);
    }

    /**
     * Returns the live configuration rather than a copy, so callers' changes stay in memory until
     * saveData.
     */
    public FileConfiguration getPlayers() {
        return players;
    }

    public void saveData() {
        try {
            // Writes the whole in-memory YAML over the file. An IO failure is only printed, so the
            // data stays in memory and a later save can try again.
            players.save(playersFile);
        } catch(IOException e) {
            e.printStackTrace();
        }
    }
}
