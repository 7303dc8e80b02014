// Stand-in for Bukkit's Block: a view of one place in a World, reading and writing its stored state.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        return world.state(x, y, z, false).type;
    }

    public byte getData() {
        return world.state(x, y, z, false).data;
    }

    /** Sets the material with data 0; a dispenser gets an empty 9-slot inventory. */
    public void setType(Material type) {
        if (type == Material.AIR) {
            world.clear(x, y, z);
            return;
        }
        World.State state = world.state(x, y, z, true);
        state.type = type;
        state.data = 0;
        state.inventory = type == Material.DISPENSER ? new Inventory(9, "Dispenser") : null;
    }

    public void setData(byte data) {
        world.state(x, y, z, true).data = data;
    }

    /**
     * applyPhysics is ignored and the result is always true, while Bukkit reports whether the
     * block changed.
     */
    public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
        setType(Material.values()[type]);
        if (type != 0) setData(data);
        return true;
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }

    public BlockState getState() {
        World.State state = world.state(x, y, z, false);
        return state.inventory != null ? new Dispenser(state) : new BlockState(state);
    }
}
