// Stand-in for Bukkit's Player: prints what it is sent as "[name] text"; has every permission
// once op, none before.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender, InventoryHolder {
    private final String name;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory openInventory;
    private boolean op;

    public Player(String name, Location location, PrintStream out) {
        super(EntityType.PLAYER, location, name);
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    public void sendMessage(BaseComponent... components) {
        sendMessage(BaseComponent.toLegacyText(components));
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Moves at once and returns nothing; Bukkit's teleport fires an event and reports success.
     */
    public void teleport(Location location) {
        this.location = location.clone();
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    /**
     * No open or close events fire here, unlike Bukkit.
     */
    public InventoryView openInventory(Inventory inventory) {
        openInventory = inventory;
        return getOpenInventory();
    }

    /** The open inventory, or the player's own when none is open. */
    public InventoryView getOpenInventory() {
        return new InventoryView(openInventory != null ? openInventory : inventory);
    }

    /**
     * Does nothing here; Bukkit resends the inventory to the client.
     */
    public void updateInventory() {
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        out.println("[" + name + "] (sound " + sound + ")");
    }
}
