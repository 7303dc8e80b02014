/*
 * Runs this plugin together with the WorldEdit classes through Console.run, with player P joined
 * at 0 65 0, and compares the printed output exactly. It covers lever and button selection by
 * click and firing by command, the redstone clock item, and the quick build menu with its saved
 * choices. It also covers /wire laying blocks behind a selected dispenser wall and its refusals of
 * bad selections. players.yml is deleted before each test so that menu choices saved by one test
 * do not reach the next.
 */
package dev.kyro.kce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;

import standin.Console;

public class KCannonEssentialsTest {

    @Before
    public void forgetPlayers() throws IOException {
        Files.deleteIfExists(Paths.get("plugins/KCannonEssentials/players.yml"));
    }

    /** What the server printed after enabling WorldEdit and this plugin. */
    private static String run(String lines) {
        String out = Console.run("join P 0 65 0\n" + lines, "../stubs/worldedit/target/classes", "target/classes");
        // Skips through the end of the line that reports this plugin as enabled, so the result
        // starts with the script's first reply.
        return out.substring(out.indexOf('\n', out.indexOf("Enabled target/classes")) + 1);
    }

    /** A "block" line for each x, y, z from..to. */
    private static String blocks(int[] from, int[] to) {
        StringBuilder lines = new StringBuilder();
        // x steps from from[0] toward to[0] in either direction and stops once it leaves the range
        // between them, so from x -1 to -2 gives -1 then -2. y and z only count up, so their from
        // values must not exceed to. The line order matters because outputs are compared line by
        // line.
        for(int x = from[0]; x >= Math.min(from[0], to[0]) && x <= Math.max(from[0], to[0]); x += from[0] <= to[0] ? 1 : -1)
            for(int y = from[1]; y <= to[1]; y++)
                for(int z = from[2]; z <= to[2]; z++) lines.append("block ").append(x).append(' ').append(y).append(' ').append(z).append('\n');
        return lines.toString();
    }

    private static String dispensers(int[] from, int[] to, int data) {
        // Turns each query line into a set line: "block 0 65 0" becomes "set 0 65 0 DISPENSER 2"
        // when data is 2.
        return blocks(from, to).replace("block", "set").replace("\n", " DISPENSER " + data + "\n");
    }

    @Test
    public void leverAndButtonAreSavedByClickAndFiredByCommand() {
        String out = run("P: /lever\nop P\nP: /lever\nset 1 65 0 LEVER\nset 2 65 0 WOOD_BUTTON 1\nclick P 1 65 0\nclick P 1 65 0\n"
                + "click P 2 65 0\nP: /lever\nblock 1 65 0\nP: /button\nblock 2 65 0\ntick 29\nblock 2 65 0\ntick 1\nblock 2 65 0\n"
                + "set 1 65 0 STONE\nP: /lever\nP: /lever\n");
        // Only the first lever click prints a save. The lever's data goes from 0 to 8 by toggling
        // bit 8. The wooden button's data of 1 gains bit 8 to read 9, still reads 9 after 29 ticks
        // and drops back to 1 at tick 30. Once the lever spot holds stone, both later /lever calls
        // report no selection.
        assertEquals("[P] \u00a7cYou do not have permission to do that.\n[P] /lever\n[P] \u00a7cYou don't have a lever selected\n[P] /lever\n"
                + "[P] \u00a7bNew lever location saved\n[P] \u00a7bNew button location saved\n[P] \u00a7bFlicked Lever\nLEVER 8\n"
                + "[P] \u00a7bFired\nWOOD_BUTTON 9\nWOOD_BUTTON 9\nWOOD_BUTTON 1\n"
                + "[P] \u00a7cYou don't have a lever selected\n[P] /lever\n[P] \u00a7cYou don't have a lever selected\n[P] /lever\n", out);
    }

    @Test
    public void redstoneClockPulsesUntilBroken() {
        String out = run("op P\nP: /rc 3\nP: /rc 3 x\nP: /rc 3 1\ninv P\nplace P 5 65 5\n"
                + "tick\nblock 5 65 5\ntick\nblock 5 65 5\ntick\nblock 5 65 5\ntick\nblock 5 65 5\nbreak P 5 65 5\ntick 3\nblock 5 65 5\n");
        // With interval 3 and length 1, the spot reads redstone block on one tick in three,
        // showing redstone, glass, glass, redstone over four ticks. After the break and three more
        // ticks it is still air, so the clock stopped.
        assertEquals("[P] \u00a7cUsage: /rc <interval> <length>\n[P] /rc <interval> <length>\n"
                + "[P] \u00a7cBruh your supposed to know what an integer is my god\n[P] /rc <interval> <length>\n"
                + "Inventory\n  0: REDSTONE_BLOCK x1 \"Redstone Clock [3 - 1]\" [DURABILITY]\n[P] \u00a7bRedstone clock placed\n"
                + "REDSTONE_BLOCK 0\nSTAINED_GLASS 14\nSTAINED_GLASS 14\nREDSTONE_BLOCK 0\n[P] \u00a7bRedstone clock broken\nAIR 0\n", out);
    }

    @Test
    public void quickBuildMenuStepsLocksAndSavesPerPlayer() throws IOException {
        String out = run("P: /kce\ninv P\nslot P 10\nslot P 10\nslot P 11\nslot P 11\ninv P\nslot P 11\nslot P 12\ninv P\n");
        // Splitting on the inventory header makes menus[1], menus[2] and menus[3] the three inv
        // dumps in script order.
        String[] menus = out.split("Inventory\n");
        assertTrue(menus[1].contains("KCannonEssentials Config\n  0: STAINED_GLASS_PANE:3 x1\n"));
        assertTrue(menus[1].contains("  10: REDSTONE x1\n"));
        assertTrue(menus[2].startsWith("Quick Build Config\n"));
        // The base slot was clicked once and the power slot twice. With power on REDSTONE, the
        // transparent slot shows a BARRIER that carries lore.
        assertTrue(menus[2].contains("  10: COBBLESTONE x1 \"Base Block\"\n  11: REDSTONE x1 \"Power Block\"\n  12: BARRIER x1 \"Transparent Block\" ["));
        // One more power click gives DIODE and brings STAINED_GLASS back to the transparent slot,
        // and one click on it then keeps it there.
        assertTrue(menus[3].contains("  10: COBBLESTONE x1 \"Base Block\"\n  11: DIODE x1 \"Power Block\"\n  12: STAINED_GLASS x1 \"Transparent Block\"\n"));
        String saved = new String(Files.readAllBytes(Paths.get("plugins/KCannonEssentials/players.yml")), "UTF-8");
        assertTrue(saved.contains("    base-block: 1\n    power-block: 0\n    transparent-block: 1\n"));
        // A second run keeps the players.yml from the first, and one click into quick build shows
        // the transparent choice restored.
        assertTrue(run("P: /kce\nslot P 10\ninv P\n").contains("  12: STAINED_GLASS x1 \"Transparent Block\"\n"));
    }

    @Test
    public void wireLaysFloorAndWiringBehindAWallFacingNorth() {
        String out = run("op P\nP: /wire\n" + dispensers(new int[] {0, 65, 0}, new int[] {3, 66, 0}, 2)
                + "P: //pos1\ntp P 3.5 66 0.5\nP: //pos2\nP: /wire\n" + blocks(new int[] {0, 64, 0}, new int[] {1, 66, 2}) + "block 3 64 2\n");
        // Eight dispensers form a 4 by 2 wall facing north. Behind it, along +z, stone floors y 64
        // and a repeater then wire run back from one dispenser per column: at y 66 for x 0 and at
        // y 65 for x 1 with stone under it. The block at 3 64 2 shows that the floor reaches the
        // wall's last column.
        assertEquals("[P] \u00a7cNo area selected.\n[P] /wire\n[P] First position set to (0, 65, 0).\n[P] Second position set to (3, 66, 0).\n"
                + "[P] \u00a7bAdded wire to dispensers [8]\n"
                + "STONE 0\nSTONE 0\nSTONE 0\nDISPENSER 2\nSTONE 0\nSTONE 0\nDISPENSER 2\nDIODE_BLOCK_OFF 0\nREDSTONE_WIRE 0\n"
                + "STONE 0\nSTONE 0\nSTONE 0\nDISPENSER 2\nDIODE_BLOCK_OFF 0\nREDSTONE_WIRE 0\nDISPENSER 2\nAIR 0\nAIR 0\nSTONE 0\n", out);
    }

    @Test
    public void repeaterlessWiringUsesUpperSlabsAndKeepsTheTopSolid() {
        String out = run("op P\nP: /kce\nslot P 10\nslot P 11\nslot P 11\n" + dispensers(new int[] {0, 65, 0}, new int[] {0, 67, 1}, 5)
                + "P: //pos1\ntp P 0 67 1\nP: //pos2\nP: /wire\n" + blocks(new int[] {-1, 64, 0}, new int[] {-2, 67, 1}));
        // The wall is 1 by 3 by 2, so the count is 6, and the output after it is read as z 0 then
        // z 1 for each height at x -1 and then x -2. The wire alternates between the z rows from
        // one height to the next, with STEP 8 as the upper slab under the top wire at x -2.
        assertEquals("STONE 0\nSTONE 0\nSTONE 0\nREDSTONE_WIRE 0\nREDSTONE_WIRE 0\nSTONE 0\nSTONE 0\nREDSTONE_WIRE 0\n"
                + "STONE 0\nSTONE 0\nSTONE 0\nREDSTONE_WIRE 0\nREDSTONE_WIRE 0\nSTEP 8\nAIR 0\nREDSTONE_WIRE 0\n",
                out.substring(out.indexOf("[6]\n") + 4));
    }

    @Test
    public void wireRefusesWhatIsNotAFlatWallOfOneFacing() {
        // pos1 is taken where P stands, 0 65 0, after each teleport back, so the selection is the
        // 2 by 2 by 2 box up to 1 66 1.
        String select = "P: //pos1\ntp P 1 66 1\nP: //pos2\nP: /wire\ntp P 0 65 0\n";
        // x 0 to 40 and y 65 to 89 give 41 times 25, which is 1025 dispensers, just over the 1000
        // limit.
        String big = dispensers(new int[] {0, 65, 0}, new int[] {40, 89, 0}, 2);
        String out = run("op P\n" + dispensers(new int[] {0, 65, 0}, new int[] {1, 66, 1}, 2) + "set 1 66 1 STONE\n" + select
                + "set 1 66 1 DISPENSER 3\n" + select + "set 1 66 1 DISPENSER 2\n" + select
                + dispensers(new int[] {0, 65, 0}, new int[] {1, 66, 0}, 1) + "P: //pos1\ntp P 1 66 0\nP: //pos2\nP: /wire\ntp P 0 65 0\n"
                + big + "P: //pos1\ntp P 40 89 0\nP: //pos2\nP: /wire\ntp P 0 0 0\nP: //pos1\nP: /wire\n");
        // The solidity and facing refusals come before the one about flatness, though all three
        // selections are the same box, so those checks run first. The final selection from y 0
        // gets only the out-of-world refusal.
        assertEquals("\u00a7cNot a solid dispenser wall.\n\u00a7cDispensers are facing different directions.\n\u00a7cSelection not 2d\n"
                + "\u00a7cDispensers are not facing out of the wall.\n"
                + "\u00a7cSelection greater than 1000 blocks [1025]\n\u00a7cCannot place blocks out of the world.\n",
                out.replaceAll("\\[P\\] (/wire|First|Second).*\n", "").replace("[P] ", ""));
    }
}
