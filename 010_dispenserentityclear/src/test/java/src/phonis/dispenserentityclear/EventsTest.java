/*
 * Checks that a broken dispenser drops none of its contents by listing entities after a filled
 * dispenser and a stone block are broken. It also checks that a break cancelled by another plugin
 * leaves the dispenser's items in place.
 */
package src.phonis.dispenserentityclear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Dispenser;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

import standin.Console;

public class EventsTest {

    @Test
    public void aBrokenDispenserDropsNothing() {
        String out = Console.run("join P 0 64 0\nset 0 64 0 DISPENSER\nfill 0 64 0 TNT 64\nfill 0 64 0 REDSTONE 3\nset 2 64 0 STONE\n"
                + "break P 0 64 0\nbreak P 2 64 0\nentities\nblock 0 64 0\nblock 2 64 0\n", "target/classes");
        // Both blocks read air and no entity line comes before them, so none of the 64 TNT or 3
        // redstone appeared as items.
        assertEquals("AIR 0\nAIR 0\n", out.substring(out.indexOf('\n') + 1));
    }

    @Test
    public void aCancelledBreakKeepsTheDispensersItems() throws Exception {
        // The console prints no dispenser's contents, so the server is driven directly; 012
        // cancels a break made with an iron axe.
        Server server = new Server(new PrintStream(new ByteArrayOutputStream()));
        JavaPlugin.load(server, new File("../012_tickcounter/target/classes")).onEnable();
        // Both plugins are enabled on the same server, so one callEvent reaches both listeners.
        JavaPlugin.load(server, new File("target/classes")).onEnable();
        World world = new World();
        Player player = server.join("P", new Location(world, 0, 64, 0));
        player.getInventory().setItemInHand(new ItemStack(Material.IRON_AXE));
        Block block = world.getBlockAt(0, 64, 0);
        block.setType(Material.DISPENSER);
        Inventory items = ((Dispenser) block.getState()).getInventory();
        items.addItem(new ItemStack(Material.TNT, 64));
        // callEvent returns the event, so the cancellation is read on the same line.
        assertTrue(server.getPluginManager().callEvent(new BlockBreakEvent(block, player)).isCancelled());
        // Slot 0 still holds the TNT, because the clearing handler ignores cancelled breaks.
        assertNotNull(items.getItem(0));
    }
}
