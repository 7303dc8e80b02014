/*
 * Checks that liquid flowing into redstone wire or a tripwire hook is stopped, so both stay, while
 * water still spreads into air and lava flows on.
 */
package net.galterio.wpredstone;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.Console;

public class WPRListenerTest {

	@Test
	public void liquidIsStoppedOnlyAtRedstone() {
		String out = Console.run("set 0 64 0 WATER\nset 1 64 0 REDSTONE_WIRE\nset 0 64 1 TRIPWIRE_HOOK\nset 0 63 0 LAVA\n"
				+ "flow 0 64 0 1 64 0\nflow 0 64 0 0 64 1\nflow 0 64 0 -1 64 0\nflow 0 63 0 1 63 0\n"
				+ "block 1 64 0\nblock 0 64 1\nblock -1 64 0\nblock 1 63 0\n", "target/classes");
		assertEquals("REDSTONE_WIRE 0\nTRIPWIRE_HOOK 0\nWATER 0\nLAVA 0\n", out.substring(out.indexOf('\n') + 1));
	}
}
