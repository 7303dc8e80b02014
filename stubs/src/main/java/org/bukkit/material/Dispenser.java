// Stand-in for Bukkit's Dispenser material: 1.8 data 0-5 is down, up, north, south, west, east.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public class Dispenser extends MaterialData {
    private static final BlockFace[] FACES = {BlockFace.DOWN, BlockFace.UP, BlockFace.NORTH, BlockFace.SOUTH, BlockFace.WEST, BlockFace.EAST};

    public Dispenser(byte data) {
        super(data);
    }

    public BlockFace getFacing() {
        return FACES[(getData() & 7) % 6];
    }
}
