// Stand-in for Bukkit's BlockFromToEvent: liquid at one block flowing into another.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockFromToEvent extends Event {
    private final Block toBlock;

    /**
     * Holds only the target block; Bukkit's also gives the source block through getBlock().
     */
    public BlockFromToEvent(Block toBlock) {
        this.toBlock = toBlock;
    }

    public Block getToBlock() {
        return toBlock;
    }
}
