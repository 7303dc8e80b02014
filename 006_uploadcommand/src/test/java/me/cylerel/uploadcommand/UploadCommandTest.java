/*
 * Checks that /upload from a player prints the upload and download instructions, while the same
 * command from the console is refused.
 */
package me.cylerel.uploadcommand;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.Console;

public class UploadCommandTest {

	@Test
	public void playersGetTheLinkAndTheConsoleIsRefused() {
		String out = Console.run("join P 0 64 0\nP: /upload\n/upload\n", "target/classes");
		assertEquals("[P] Please use the link below for UPLOADING:\n[P] https://www.blockvault.example/schematics/\n[P] \n"
				+ "[P] To download, select two positions, copy \n[P] selection then type //download.\n"
				+ "\u00a7cYou do not have access to this command\n", out.substring(out.indexOf('\n') + 1));
	}
}
