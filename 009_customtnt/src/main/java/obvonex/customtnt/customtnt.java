/*
 * Plugin entry point. onEnable registers the command, writes the default config, loads chat
 * settings into Utils, builds the list of the three TNT types and starts a task that runs every
 * tick. That task links primed TNT entities to the custom TNT blocks each type tracks.
 */
package obvonex.customtnt;

import obvonex.customtnt.commands.giveCustomTNT;
import obvonex.customtnt.tnt.AntigravityTNT;
import obvonex.customtnt.tnt.ArcaneTNT;
import obvonex.customtnt.tnt.LethalTNT;
import obvonex.customtnt.tnt.TNT;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class customtnt extends JavaPlugin {
    private static customtnt instance;
    public ArrayList<TNT> tnt;

    @Override
    public void onEnable() {
        super.onEnable();
        instance = this;
        getCommand("customtnt").setExecutor(new giveCustomTNT(this));
        ConfigHandler config = new ConfigHandler(this);
        // Must run before utils.update, which builds a new handler; otherwise, on first start, the
        // new defaults would not yet be on disk to read.
        config.createConfig();
        Utils utils = new Utils(this);
        utils.update();
        tnt = new ArrayList<>();
        tnt.add(new AntigravityTNT(this));
        tnt.add(new ArcaneTNT(this));
        tnt.add(new LethalTNT(this));
        // Every tick, bind primed TNT entities to the tracked custom TNT block they came from
        new BukkitRunnable() {
            private Block b;

            @Override
            public void run() {
                ArrayList<Block> remove = new ArrayList<>();
                for (TNT t : instance.tnt) {
                    Iterator<Block> blockIterator = t.getBlocks().iterator();

                    while (blockIterator.hasNext()) {
                        b = blockIterator.next();
                        for (Entity e : b.getWorld().getEntities()) {
                            // Matches a primed TNT within one block of the tracked block that this
                            // type does not already hold; every entity in the block's world is
                            // checked, once per tracked block.
                            if (e.getType() == EntityType.PRIMED_TNT && e.getLocation().distance(b.getLocation()) <= 1 && !t.getEntities().contains(e)) {
                                t.addEntity(e);
                                remove.add(b);
                            }
                        }
                    }
                    // Blocks are dropped after the scan, not through the iterator, and a bound
                    // block is not scanned again on later ticks.
                    t.removeBlocks(remove);
                }
            }
        }.runTaskTimer(this, 0, 1);
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }
}
