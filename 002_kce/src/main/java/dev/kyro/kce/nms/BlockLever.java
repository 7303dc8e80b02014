package dev.kyro.kce.nms;

import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * Flicks a lever through its block data, where bit 8 is "powered".
 */
public class BlockLever {
    private final Location location;

    public BlockLever(Location location) {
        this.location = location;
    }

    public void flickRaw() {
        Block block = location.getBlock();
        // XOR flips only the power bit and keeps the facing, so data 0 becomes 8 and back.
        block.setData((byte) (block.getData() ^ 8));
    }
}
