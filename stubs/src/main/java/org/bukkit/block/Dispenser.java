// Stand-in for Bukkit's Dispenser block state: gives the dispenser's own (live) inventory.
package org.bukkit.block;

import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Dispenser extends BlockState {
    Dispenser(World.State state) {
        super(state);
    }

    public Inventory getInventory() {
        return state.inventory;
    }
}
