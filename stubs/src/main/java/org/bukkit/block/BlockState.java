// Stand-in for Bukkit's BlockState: a block's material and data, read as MaterialData.
package org.bukkit.block;

import org.bukkit.World;
import org.bukkit.material.Diode;
import org.bukkit.material.MaterialData;

public class BlockState {
    /**
     * Holds the live stored state, not a snapshot as Bukkit's BlockState does.
     */
    protected final World.State state;

    BlockState(World.State state) {
        this.state = state;
    }

    public MaterialData getData() {
        switch (state.type) {
            case DISPENSER:
                return new org.bukkit.material.Dispenser(state.data);
            case DIODE_BLOCK_ON:
            case DIODE_BLOCK_OFF:
                return new Diode(state.data);
            default:
                return new MaterialData(state.data);
        }
    }
}
