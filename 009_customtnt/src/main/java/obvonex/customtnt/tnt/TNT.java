/*
 * Base class for a custom TNT kind. Its constructor registers the instance for events, getItem
 * builds a named TNT item whose lore starts with the description, and onPlace records each block
 * placed from an item with that display name. Other code binds primed entities with addEntity and
 * prunes blocks with removeBlocks. When a bound entity explodes, onEntityExplode unbinds it and
 * runs the subclass's onExplode, cancelling the normal blast when that returns true.
 */
package obvonex.customtnt.tnt;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A kind of custom TNT: its item, the blocks of it placed so far, and the primed TNT entities the
 * plugin's tick task bound to it from those blocks.
 */
public abstract class TNT implements Listener {
    /**
     * Matched against the held item's display name on placement, so any item with this name
     * counts, not only items from getItem.
     */
    private final String name;
    private final List<String> lore;
    private final List<Block> blocks = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();

    public TNT(JavaPlugin pl, String name, String description, List<String> lore) {
        this.name = name;
        // The lore is built as a new list with the description first, so later changes to the
        // caller's list do not reach items.
        this.lore = new ArrayList<>();
        this.lore.add(description);
        this.lore.addAll(lore);
        // Registering here gives every subclass instance place and explode events as soon as it is
        // built.
        pl.getServer().getPluginManager().registerEvents(this, pl);
    }

    public ItemStack getItem(int amount) {
        ItemStack item = new ItemStack(Material.TNT, amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    public List<Block> getBlocks() {
        // Returns the live list, so the caller sees and changes the same blocks this class adds
        // to.
        return blocks;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public void removeBlocks(List<Block> remove) {
        blocks.removeAll(remove);
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        ItemStack item = event.getPlayer().getItemInHand();
        // An item without meta never matches, and the display name must equal name exactly, colour
        // codes included.
        if (item.hasItemMeta() && name.equals(item.getItemMeta().getDisplayName())) {
            blocks.add(event.getBlock());
        }
    }

    // True from onExplode means the effect replaces the plain explosion.
    @EventHandler
    public void onEntityExplode(EntityExplodeEvent event) {
        // remove is true only for a bound entity, so unbound TNT explodes normally without
        // onExplode. A bound entity is unbound even when onExplode returns false.
        if (entities.remove(event.getEntity()) && onExplode(event.getLocation())) {
            event.setCancelled(true);
        }
    }

    protected abstract boolean onExplode(Location location);
}
