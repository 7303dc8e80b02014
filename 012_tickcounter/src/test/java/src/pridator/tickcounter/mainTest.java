/*
 * Drives the tick-counter plugin through console scripts and TickCounterUser directly: breaking
 * redstone parts with an iron axe adds their delays to a running total, and right-clicks or
 * /cleartick reset it.
 */
package src.pridator.tickcounter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.Console;

public class mainTest {

    /**
     * One total line as the player sees it; ticks are half the gameticks, e.g. 8 gameticks show as
     * 4.0.
     */
    private static String total(double ticks, int gameticks) {
        return "[P] \u00a77Total Count: \u00a7bTicks: \u00a7f" + ticks + "\u00a77 \u27a4\u00a7b Gameticks: \u00a7f" + gameticks + "\n";
    }

    @Test
    public void anIronAxeCountsComponentsWithoutBreakingThem() {
        // The axe leaves the repeater (8 gameticks) and torch (2 more) in place and prints each
        // total; axed stone prints nothing, and only the stone broken by hand becomes AIR.
        String out = Console.run("join P 0 64 0\nset 0 64 0 DIODE_BLOCK_OFF 12\nset 1 64 0 REDSTONE_TORCH_ON\nset 2 64 0 STONE\n"
                + "set 3 64 0 STONE\nhold P IRON_AXE\nbreak P 0 64 0\nbreak P 1 64 0\nbreak P 2 64 0\nhold P STONE\nbreak P 3 64 0\n"
                + "block 0 64 0\nblock 1 64 0\nblock 2 64 0\nblock 3 64 0\n", "target/classes");
        assertEquals(total(4.0, 8) + total(5.0, 10) + "DIODE_BLOCK_OFF 12\nREDSTONE_TORCH_ON 0\nSTONE 0\nAIR 0\n",
                out.substring(out.indexOf('\n') + 1));
    }

    @Test
    public void rightClickingWithTheAxeOrCleartickResets() {
        // Each reset (click in air, click on a block, /cleartick) makes the next comparator break
        // count from 2 again.
        String out = Console.run("join P 0 64 0\nset 0 64 0 REDSTONE_COMPARATOR_OFF\nhold P IRON_AXE\nbreak P 0 64 0\nclick P\n"
                + "break P 0 64 0\nclick P 0 64 0\nbreak P 0 64 0\nP: /cleartick\nbreak P 0 64 0\nblock 0 64 0\n", "target/classes");
        String cleared = "[P] \u00a7eTicks cleared\n";
        assertEquals(total(1.0, 2) + cleared + total(1.0, 2) + cleared + total(1.0, 2) + cleared + total(1.0, 2) + "REDSTONE_COMPARATOR_OFF 0\n",
                out.substring(out.indexOf('\n') + 1));
    }

    @Test
    public void componentsAddTheirDelaysAndAStickyPistonDependsOnWhatCameBefore() {
        TickCounterUser user = new TickCounterUser(null);
        Redstone[] components = {Redstone.repeater1, Redstone.repeater2, Redstone.repeater3, Redstone.repeater4, Redstone.comparator, Redstone.torch,
                Redstone.stickypiston, Redstone.button, Redstone.stickypiston, Redstone.stickypiston, Redstone.torch, Redstone.stickypiston};
        // A sticky piston adds 3 right after a button or sticky piston, otherwise 2; a button adds
        // 0.
        int[] totals = {2, 6, 12, 20, 22, 24, 26, 26, 29, 32, 34, 36};
        for (int i = 0; i < components.length; i++) {
            user.addTick(components[i]);
            assertEquals("after " + components[i] + " at " + i, totals[i], user.getTicks());
        }
        user.clearTicks();
        user.addTick(Redstone.stickypiston);
        assertEquals(2, user.getTicks());
    }
}
