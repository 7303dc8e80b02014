package dev.kyro.kce.nms;

import dev.kyro.kce.KCannonEssentials;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

/**
 * Presses a button through its block data, where bit 8 is "powered".
 */
public class BlockButton {
    private final Location location;

    public BlockButton(Location location) {
        this.location = location;
    }

    /**
     * Powers the button and releases it after a button's press time: 20 ticks for stone, 30 for
     * wood.
     */
    public void pressRaw() {
        Block block = location.getBlock();
        Material type = block.getType();
        // OR keeps the facing bits, so data 1 becomes 9.
        block.setData((byte) (block.getData() | 8));
        // The type check leaves alone a block that was replaced during the delay.
        Bukkit.getScheduler().runTaskLater(KCannonEssentials.plugin, () -> {
            if(block.getType() == type) block.setData((byte) (block.getData() & ~8));
        }, type == Material.STONE_BUTTON ? 20 : 30);
    }
}
