/*
 * Holds one player's profiler settings: which entity kinds to report, per-axis minimum speeds for
 * TNT and sand, an optional box around a centre location, the 1x1 filter, the output precision and
 * a running tick counter. It is a plain mutable holder with no checks of its own. The command
 * handler writes these fields, and the repeating tick task reads them for every entity it scans.
 */
package src.pridator.entityprofiler;

import java.util.UUID;

import org.bukkit.Location;

public class ProfilerUser {

    private UUID _uuid;
    /**
     * Centre for the bounds filter. The filter compares against this location's block coordinates,
     * not its exact position.
     */
    private Location _loc;
    private boolean _profileTNT;
    private boolean _profileSand;
    private boolean _receiveOutput;
    /**
     * When true, an entity is reported only if its offset from the centre block is within the
     * three max distances on every axis.
     */
    private boolean _bounds;
    /**
     * Minimum absolute velocity per axis. An entity must meet all three values to be reported, so
     * a value of 0 lets any speed pass on that axis.
     */
    private double _tntMinX;
    private double _tntMinY;
    private double _tntMinZ;
    private double _sandMinX;
    private double _sandMinY;
    private double _sandMinZ;
    /**
     * Allowed absolute distance per axis from the centre block's coordinates. Left at 0 with
     * bounds on, an entity passes only if each coordinate exactly equals the block coordinate.
     */
    private double _maxXFromCenter;
    private double _maxYFromCenter;
    private double _maxZFromCenter;
    /**
     * Counts consecutive ticks that produced output and is shown as the line prefix. The tick task
     * resets it to 1 after a tick with no output.
     */
    private int _tick;
    /**
     * Digits kept when printing; values are truncated, not rounded.
     */
    private int _decimalPlaces;
    private boolean _Only1x1;

    /**
     * The starting location becomes the bounds centre until it is changed later.
     */
    public ProfilerUser(UUID uuid, Location loc) {
        _uuid = uuid;
        _loc = loc;
        _profileTNT = false;
        _profileSand = false;
        _receiveOutput = false;
        _bounds = false;
        _tntMinX = 0.0;
        // Y thresholds default to 50, a minimum speed that entities do not reach, so everything
        // is filtered out until the player lowers the threshold.
        _tntMinY = 50.0;
        _tntMinZ = 0.0;
        _sandMinX = 0.0;
        _sandMinY = 50.0;
        _sandMinZ = 0.0;
        _maxXFromCenter = 0;
        _maxYFromCenter = 0;
        _maxZFromCenter = 0;
        _tick = 1;
        _decimalPlaces = 4;
        _Only1x1 = false;
    }

    public UUID getUUID() {
        return _uuid;
    }

    public Location getLocation() {
        return _loc;
    }

    public boolean getProfileTNT() {
        return _profileTNT;
    }

    public boolean getProfileSand() {
        return _profileSand;
    }

    public boolean getReceiveOutput() {
        return _receiveOutput;
    }

    public boolean getBounds() { return _bounds; }

    public double getTNTMinX() { return _tntMinX; }

    public double getTNTMinY() { return _tntMinY; }

    public double getTNTMinZ() { return _tntMinZ; }

    public double getSandMinX() { return _sandMinX; }

    public double getSandMinY() { return _sandMinY; }

    public double getSandMinZ() { return _sandMinZ; }

    public double getMaxXFromCenter() { return _maxXFromCenter; }

    public double getMaxYFromCenter() { return _maxYFromCenter; }

    public double getMaxZFromCenter() { return _maxZFromCenter; }

    public int getTick() {return _tick;}

    public int getDecimalPlaces() { return _decimalPlaces; }

    public boolean getOnly1x1() { return _Only1x1; }

    public void setUUID(UUID uuid) {
        _uuid = uuid;
    }

    public void setLocation(Location loc) {
        _loc = loc;
    }

    public void setProfileTNT(boolean profileTNT) {
        _profileTNT = profileTNT;
    }

    public void setProfileSand(boolean profileSand) {
        _profileSand = profileSand;
    }

    public void setReceiveOutput(boolean receiveOutput) {
        _receiveOutput = receiveOutput;
    }

    public void setBounds(boolean bounds) { _bounds = bounds; }

    public void setTNTMinX(double TNTMinX) { _tntMinX = TNTMinX; }

    public void setTNTMinY(double TNTMinY) { _tntMinY = TNTMinY; }

    public void setTNTMinZ(double TNTMinZ) { _tntMinZ = TNTMinZ; }

    public void setSandMinX(double sandMinX) { _sandMinX = sandMinX; }

    public void setSandMinY(double sandMinY) { _sandMinY = sandMinY; }

    public void setSandMinZ(double sandMinZ) { _sandMinZ = sandMinZ; }

    public void setMaxXFromCenter(double maxXFromCenter) { _maxXFromCenter = maxXFromCenter; }

    public void setMaxYFromCenter(double maxYFromCenter) { _maxYFromCenter = maxYFromCenter; }

    public void setMaxZFromCenter(double maxZFromCenter) { _maxZFromCenter = maxZFromCenter; }

    public void setTick(int tick) { _tick = tick; }

    /**
     * Called once per tick that printed something, so the prefix shows the running count.
     */
    public void addTick() { _tick ++; }

    public void setDecimalPlaces(int decimalPlaces) { _decimalPlaces = decimalPlaces; }

    public void setOnly1x1(boolean Only1x1) { _Only1x1 = Only1x1; }
}
