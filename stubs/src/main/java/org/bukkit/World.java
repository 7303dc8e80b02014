// Stand-in for Bukkit's World: stores blocks (material, data, a dispenser's inventory) and entities.
// Air everywhere that nothing was set. Physics is not simulated: entities keep their place.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class World {
    /** What one non-air block holds. */
    public static class State {
        public Material type = Material.AIR;
        public byte data;
        public Inventory inventory;
    }

    private final Map<List<Integer>, State> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    /** The stored state, or a fresh air state that is stored only when create is set. */
    public State state(int x, int y, int z, boolean create) {
        State state = blocks.get(Arrays.asList(x, y, z));
        if (state == null) {
            state = new State();
            if (create) blocks.put(Arrays.asList(x, y, z), state);
        }
        return state;
    }

    public void clear(int x, int y, int z) {
        blocks.remove(Arrays.asList(x, y, z));
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    private Entity add(Entity entity) {
        entities.add(entity);
        return entity;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return add(type == EntityType.PRIMED_TNT ? new TNTPrimed(location) : new Entity(type, location, ""));
    }

    public Entity spawnFallingBlock(Location location, Material material, byte data) {
        return add(new Entity(EntityType.FALLING_BLOCK, location, material + ":" + data));
    }

    public Entity dropItem(Location location, ItemStack item) {
        return add(new Entity(EntityType.DROPPED_ITEM, location, item.toString()));
    }

    public void remove(Entity entity) {
        entities.remove(entity);
    }
}
