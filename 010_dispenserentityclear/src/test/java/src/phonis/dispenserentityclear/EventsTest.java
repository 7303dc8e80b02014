package src.phonis.dispenserentityclear;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.Console;

public class EventsTest {

    @Test
    public void aBrokenDispenserDropsNothing() {
        String out = Console.run("join P 0 64 0\nset 0 64 0 DISPENSER\nfill 0 64 0 TNT 64\nfill 0 64 0 REDSTONE 3\nset 2 64 0 STONE\n"
                + "break P 0 64 0\nbreak P 2 64 0\nentities\nblock 0 64 0\nblock 2 64 0\n", "target/classes");
        assertEquals("AIR 0\nAIR 0\n", out.substring(out.indexOf('\n') + 1));
    }
}
