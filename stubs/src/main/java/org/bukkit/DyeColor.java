// Stand-in for Bukkit's DyeColor: the colours the plugins use, with their wool data value.
package org.bukkit;

public enum DyeColor {
    LIGHT_BLUE(3);

    private final byte data;

    DyeColor(int data) {
        this.data = (byte) data;
    }

    public byte getData() {
        return data;
    }
}
