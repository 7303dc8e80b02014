// Stand-in for Bukkit's Vector: an entity's velocity.
package org.bukkit.util;

public class Vector {
    private final double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
