// Stand-in for Bukkit's Entity: a type, a place and a velocity; it does not move by itself.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    protected Location location;
    private Vector velocity = new Vector(0, 0, 0);
    /** What a falling block or a dropped item is made of, for the console's listing. */
    private final String what;

    public Entity(EntityType type, Location location, String what) {
        this.type = type;
        this.location = location.clone();
        this.what = what;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Gives the stored vector itself, unlike Bukkit, which gives a new one.
     */
    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public void remove() {
        getWorld().remove(this);
    }

    @Override
    public String toString() {
        return type + " " + what + (what.isEmpty() ? "" : " ") + "at " + location + " velocity " + velocity;
    }
}
