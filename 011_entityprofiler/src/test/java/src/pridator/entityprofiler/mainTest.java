/*
 * Runs the entity profiler with player P and checks its chat replies. It covers the toggles and
 * threshold commands with their errors, the /thresholds listing, the numbered per-tick output for
 * primed TNT and falling blocks, and filtering by velocity and by position around a set center.
 */
package src.pridator.entityprofiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import standin.Console;

public class mainTest {

	private static String run(String lines) {
		String out = Console.run("join P 0 64 0\n" + lines, "target/classes");
		return out.substring(out.indexOf('\n') + 1);
	}

	@Test
	public void settingsCommandsAnswerAndThresholdsListThem() {
		String out = run("P: /toggletnt\nP: /togglesand\nP: /togglereceive\nP: /togglebounds\nP: /only1x1s\nP: /tntminx 0.5\n"
				+ "P: /sandminz x\nP: /sandminz -1\nP: /maxyfromcenter\nP: /decimalplaces 2.9\ntp P 3 70 4\nP: /setcenter\nP: /thresholds\n");
		// /decimalplaces 2.9 is cut to 2, and P's position becomes the center 3 70 4. The TNT and
		// sand Y thresholds list as 50.0 and the unset ones as 0.0. Only the bad number is
		// followed by the usage line, not the negative or the missing one.
		assertEquals("[P] \u00a75TNT tracking is now: true\n[P] \u00a75Sand tracking is now: true\n[broadcast] \u00a7aP added to output\n"
				+ "[P] \u00a75Bounds are now: true\n[P] \u00a751x1 only mode is now: true\n[P] \u00a75TNT X velocity threshold is now: 0.5\n"
				+ "[P] \u00a7cNot a valid number!\n[P] /sandminz <number>\n[P] \u00a7cThe threshold must be positive\n[P] \u00a7cSpecify a threshold!\n"
				+ "[P] \u00a75Decimal places set to 2\n[P] \u00a75Center now set to 3 70 4\n[P] \u00a7eVELOCITY THRESHOLDS:\n[P] \u00a7eTNT X: 0.5\n"
				+ "[P] \u00a7eTNT Y: 50.0\n[P] \u00a7eTNT Z: 0.0\n[P] \u00a7eSand X: 0.0\n[P] \u00a7eSand Y: 50.0\n[P] \u00a7eSand Z: 0.0\n"
				+ "[P] \u00a77POSITIONAL THRESHOLDS:\n[P] \u00a781x1 only mode: true\n[P] \u00a77Enabled: true\n[P] \u00a77Center: 3 70 4\n"
				+ "[P] \u00a77Distance X: 0.0\n[P] \u00a77Distance Y: 0.0\n[P] \u00a77Distance Z: 0.0\n", out);
	}

	@Test
	public void consecutiveTicksWithOutputAreNumbered() {
		String out = run("P: /toggletnt\nP: /tntminy 0\nP: /decimalplaces 2\nspawn PRIMED_TNT 0.5 70.4567 0.5 0 -0.04 0\n"
				+ "spawn PRIMED_TNT 0.5 70.4567 0.5 0 -0.04 0\nP: /togglereceive\ntick 2\nP: /togglereceive\ntick 1\nP: /togglereceive\ntick 1\n");
		// Two decimal places cut 70.4567 to 70.45 rather than rounding it to 70.46. The number and
		// its colour code give the tick's place in an unbroken run.
		String tick1 = "[P] \u00a751. \u00a7bTNT POS: x: 0.5 y: 70.45 z:0.5\n[P] \u00a751. \u00a7fTNT VEL: x: 0.0 y: -0.04 z:0.0\n";
		String tick2 = "[P] \u00a7e2. \u00a7bTNT POS: x: 0.5 y: 70.45 z:0.5\n[P] \u00a7e2. \u00a7fTNT VEL: x: 0.0 y: -0.04 z:0.0\n";
		// The tick with receiving off prints nothing, and the next tick with output is numbered 1
		// again.
		assertTrue(out.endsWith("[broadcast] \u00a7aP added to output\n" + tick1 + tick2 + "[broadcast] \u00a7eP removed from output\n"
				+ "[broadcast] \u00a7aP added to output\n" + tick1));
	}

	@Test
	public void velocityThresholdsCompareEachAxisByItsSize() {
		String out = run("P: /toggletnt\nP: /togglesand\nP: /tntminy 0\nP: /tntminx 0.2\nspawn PRIMED_TNT 1 70 0 -0.3 0 0\n"
				+ "spawn PRIMED_TNT 2 70 0 0.1 0 0\nspawn FALLING_BLOCK 3 70 0 0 -55 0\nspawn FALLING_BLOCK 4 70 0 0 10 0\nP: /togglereceive\ntick 1\n");
		// Axes are compared by size, so TNT at -0.3 passes an X threshold of 0.2 while 0.1 does
		// not. Sand falling at -55 clears the default Y threshold of 50 while 10 does not.
		assertTrue(out.contains("TNT POS: x: 1.0"));
		assertFalse(out.contains("TNT POS: x: 2.0"));
		assertTrue(out.contains("SAND POS: x: 3.0"));
		assertFalse(out.contains("SAND POS: x: 4.0"));
	}

	@Test
	public void only1x1sAndBoundsFilterByPlace() {
		String out = run("P: /toggletnt\nP: /tntminy 0\nP: /only1x1s\nP: /togglebounds\ntp P 10 64 -10\nP: /setcenter\n"
				+ "P: /maxxfromcenter 1\nP: /maxyfromcenter 10\nP: /maxzfromcenter 1\nspawn PRIMED_TNT 10.5 70 -9.5\nspawn PRIMED_TNT 10.7 70 -9.5\n"
				+ "spawn PRIMED_TNT 12.5 70 -9.5\nspawn PRIMED_TNT 10.5 80 -9.5\nP: /togglereceive\ntick 1\n");
		// The center is 10 64 -10, and only the first TNT passes. At 10.7 it is 0.7 off in x,
		// inside the bound of 1, so 1x1 mode drops it. 12.5 is 2.5 off against 1, and y 80 is 16
		// above against 10.
		assertTrue(out.contains("TNT POS: x: 10.5 y: 70.0 z:-9.5"));
		// Two pieces means exactly one TNT POS line.
		assertEquals(2, out.split("TNT POS").length);
	}
}
