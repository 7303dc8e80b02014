// Stand-in for Bukkit's Location: a point in a world (no yaw or pitch).
package org.bukkit;

import org.bukkit.block.Block;

public class Location implements Cloneable {
    private final World world;
    private double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }

    public Block getBlock() {
        return world.getBlockAt(this);
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public double distance(Location o) {
        return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Location)) return false;
        Location l = (Location) o;
        return world == l.world && x == l.x && y == l.y && z == l.z;
    }

    @Override
    public int hashCode() {
        // Leaves out the world, which Bukkit's hash includes.
        return Double.hashCode(x) * 31 * 31 + Double.hashCode(y) * 31 + Double.hashCode(z);
    }

    @Override
    public String toString() {
        // Prints only "x y z", unlike Bukkit's Location{world=...} form.
        return x + " " + y + " " + z;
    }
}
