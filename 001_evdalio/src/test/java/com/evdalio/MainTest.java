/*
 * Scripts a player and blocks through Console.run against target/classes and counts text in what
 * it prints. It checks that glass under a sand-type block makes that block appear as a falling
 * entity every fifth tick until the glass is replaced, and that /SetSandSpawnSpeed changes the
 * interval. It also checks that /Updatenear picks up nearby glass only once, and that only gravity
 * blocks whose glass has air beneath are spawned.
 */
package com.evdalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

import standin.Console;

public class MainTest {

	private static String run(String lines) {
		return Console.run(lines, "target/classes");
	}

	private static int count(String out, String text) {
		// Pattern.quote makes brackets and dots in the text literal, and limit -1 keeps trailing
		// empty pieces so that a match at the very end still counts. For example, "aXbX" split on
		// "X" gives three pieces, which is a count of 2.
		return out.split(Pattern.quote(text), -1).length - 1;
	}

	@Test
	public void placedGlassRefillsEveryFifthTickUntilItIsGone() {
		String out = run("join P 0 64 0\nset 0 66 0 SAND 1\nhold P GLASS\nplace P 0 65 0\nplace P 0 65 0\n"
				+ "tick 4\nentities\ntick 1\nentities\nset 0 65 0 STONE\ntick 5\nentities\n");
		// Placed twice, listed once: nothing after 4 ticks, one red sand after 5 (listed twice), none
		// more once the glass is gone.
		assertEquals(2, count(out, "FALLING_BLOCK SAND:1 at 0.0 64.801 0.0"));
		// Both FALLING_BLOCK hits are those red sand lines, so placing the glass twice gave no
		// second spawn, and the five ticks after the glass became stone gave none.
		assertEquals(2, count(out, "FALLING_BLOCK"));
	}

	@Test
	public void setSandSpawnSpeedChangesTheInterval() {
		String out = run("join P 0 64 0\nset 0 66 0 SAND\nset 0 65 0 GLASS\nP: /Updatenear\n"
				+ "P: /SetSandSpawnSpeed\nP: /SetSandSpawnSpeed 2\ntick 4\nentities\n");
		// A bare /SetSandSpawnSpeed only echoes its usage, once.
		assertEquals(1, count(out, "[P] /SetSandSpawnSpeed <ticks>"));
		// The interval comes back as a decimal, so 2 is shown as 2.0.
		assertTrue(out.contains("[broadcast] \u00a73Sand will spawn every 2.0 Gameticks"));
		// At a 2-tick interval, four ticks give two sand entities.
		assertEquals(2, count(out, "FALLING_BLOCK SAND:0"));
	}

	@Test
	public void updatenearListsGlassInTheCubeOnce() {
		// The player at 10 70 10 reaches the glass at 0 65 0 and at 3 65 3 but not the pair at 50
		// 65 50, which stays out of the count of two below.
		String out = run("join P 10 70 10\nset 0 66 0 GRAVEL\nset 0 65 0 GLASS\nset 50 66 50 SAND\nset 50 65 50 GLASS\n"
				+ "set 3 66 3 SAND\nhold P GLASS\nplace P 3 65 3\nP: /Updatenear\nP: /Updatenear\ntick 5\nentities\n");
		// The notice prints for each /Updatenear, yet the gravel and the sand each appear once,
		// even though the sand's glass was both placed and found.
		assertEquals(2, count(out, "[P] \u00a73Checking for glass blocks near you\n"));
		assertEquals(1, count(out, "GRAVEL:0 at 0.0"));
		assertEquals(1, count(out, "SAND:0 at 3.0"));
		assertEquals(2, count(out, "FALLING_BLOCK"));
	}

	@Test
	public void onlyTheFourFallingBlocksOverAirAreSpawned() {
		String out = run("join P 0 64 0\nset 2 66 0 DRAGON_EGG\nset 4 66 0 ANVIL\nset 6 66 0 GRAVEL\nset 6 64 0 STONE\n"
				+ "set 8 66 0 STONE\nset 2 65 0 GLASS\nset 4 65 0 GLASS\nset 6 65 0 GLASS\nset 8 65 0 GLASS\n"
				+ "P: /Updatenear\ntick 5\nentities\n");
		assertTrue(out.contains("DRAGON_EGG:0 at 2.0"));
		assertTrue(out.contains("ANVIL:0 at 4.0"));
		// Only the egg and the anvil spawn: the gravel's glass has stone under it at y 64, and the
		// block at x 8 is stone, which does not fall.
		assertEquals(2, count(out, "FALLING_BLOCK"));
	}
}
