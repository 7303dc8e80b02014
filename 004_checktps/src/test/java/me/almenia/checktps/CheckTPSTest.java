/*
 * Checks the TPS plugin in three ways: the /tps chart a player gets after 101 ticks, the History
 * ring for readings and for timestamps, and the colour bands TPSCommand gives readings. getColour
 * is reached through reflection with setAccessible.
 */
package me.almenia.checktps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import net.md_5.bungee.api.ChatColor;

import org.junit.Test;

import standin.Console;

public class CheckTPSTest {

    @Test
    public void tpsShowsTenRowsOfBarsBetweenRules() {
        // A reading over 20 is held back, but its ring slot's next one, 50 ticks on, is taken: by
        // tick 101 a real reading is in.
        String out = Console.run("join P 0 64 0\ntick 101\nP: /tps\nP: /tpsx\n", "target/classes");
        String[] lines = out.substring(out.indexOf("[P]")).split("\n");
        assertEquals(13, lines.length);
        assertTrue(lines[0].endsWith("-------------------------------------------------"));
        for (int row = 1; row <= 10; row++) {
            assertEquals(148, lines[row].chars().filter(c -> c == '|').count());
        }
        // A reading above 1 TPS lights the bottom row's newest bar; the oldest was never read.
        assertFalse(lines[10].split("\\|")[0].endsWith("\u00a70"));
        // Each bar follows its colour code, so the text before the first '|' ends in the newest
        // bar's code and the row ends with the oldest bar's code.
        assertTrue(lines[10].endsWith("\u00a70|"));
        assertEquals(lines[0], lines[11]);
        assertEquals("[P] Unknown command. Type \"/help\" for help.", lines[12]);
    }

    @Test
    public void historyKeepsNewestFirstAndHoldsBackReadingsOver20() {
        History history = new History(2);
        assertTrue(history.add(5d));
        assertTrue(history.add(7d));
        // 25 is over 20, so add returns false and stores nothing, and get(0) is still 7.
        assertFalse(history.add(25d));
        assertEquals(7d, history.get(0), 0);
        assertEquals(5d, history.get(1), 0);
        for (int i = 0; i < 147; i++) {
            history.add(1d);
        }
        // After 147 more readings, the 7 has moved from index 0 to 147, so the readings kept
        // number at least 149 regardless of the 2 passed in.
        assertEquals(7d, history.get(147), 0);
    }

    @Test
    public void timestampsRingOverTheSample() {
        History history = new History(2);
        history.get();
        history.add(100L);
        history.get();
        history.add(200L);
        // With a sample of 2, the third get returns the 100 added after the first get and the
        // fourth returns the 200, so a timestamp comes back two gets after it was added.
        assertEquals(100L, history.get());
        assertEquals(200L, history.get());
    }

    @Test
    public void coloursBandTheReadings() throws Exception {
        Method colour = TPSCommand.class.getDeclaredMethod("getColour", double.class);
        colour.setAccessible(true);
        TPSCommand command = new TPSCommand();
        double[] readings = {20, 16, 15.99, 14, 13.5, 11, 10, 8, 7, 3, 2, 1, 0.5};
        ChatColor[] colours = {ChatColor.GREEN, ChatColor.GREEN, ChatColor.YELLOW, ChatColor.YELLOW, ChatColor.GOLD, ChatColor.GOLD,
                ChatColor.RED, ChatColor.RED, ChatColor.DARK_RED, ChatColor.DARK_RED, ChatColor.DARK_GRAY, ChatColor.DARK_GRAY, ChatColor.BLACK};
        for (int i = 0; i < readings.length; i++) {
            // The reading goes into the message so that a failure names the value that got the
            // wrong colour.
            assertEquals("reading " + readings[i], colours[i], colour.invoke(command, readings[i]));
        }
    }
}
