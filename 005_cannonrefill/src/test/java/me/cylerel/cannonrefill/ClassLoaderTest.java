/*
 * Checks that mycelium placed over air turns the block under it into wool and leaves the one below
 * that as air. Mycelium over stone, or a placed stone block, changes nothing.
 */
package me.cylerel.cannonrefill;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.Console;

public class ClassLoaderTest {

    @Test
    public void myceliumOverAirTurnsTheBlockUnderItIntoWool() {
        String out = Console.run("join P 0 64 0\nhold P MYCEL\nplace P 0 70 0\nblock 0 69 0\nblock 0 68 0\n"
                + "set 5 69 5 STONE\nplace P 5 70 5\nblock 5 69 5\nhold P STONE\nplace P 9 70 9\nblock 9 69 9\n", "target/classes");
        assertEquals("WOOL 0\nAIR 0\nSTONE 0\nAIR 0\n", out.substring(out.indexOf('\n') + 1));
    }
}
