/*
 * Runs the custom TNT plugin with player P at 0 64 0 and compares printed output. It checks the
 * /customtnt menu and the 64-item stacks it hands out, the prefix written to config.yml, and what
 * each custom kind does when ignited beside a prepared set of blocks.
 */
package obvonex.customtnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

import standin.Console;

public class customtntTest {

    private static String run(String lines) {
        String out = Console.run("join P 0 64 0\n" + lines, "target/classes");
        return out.substring(out.indexOf('\n') + 1);
    }

    @Test
    public void theMenuGives64OfTheClickedTnt() throws IOException {
        Path config = Paths.get("plugins/CustomTNT/config.yml");
        // Deleted first so that the plugin writes its default config, whose prefix is checked at
        // the end.
        Files.deleteIfExists(config);
        // The console's /customtnt comes first, and the pane click at slot 0 gives no TNT, since
        // the final inventory holds only the three stacks.
        String out = run("/customtnt\nP: /customtnt\ninv P\nslot P 0\nslot P 2\nP: /customtnt\nslot P 4\nP: /customtnt\nslot P 6\ninv P\n");
        String menu = "custom tnt\n  0: STAINED_GLASS_PANE:7 x1\n  1: STAINED_GLASS_PANE:7 x1\n"
                + "  2: TNT x1 \"\u00a73Anti-Gravity TNT\" [\u00a77click to receive custom tnt] [ARROW_INFINITE]\n  3: STAINED_GLASS_PANE:7 x1\n"
                + "  4: TNT x1 \"\u00a7bArcane TNT\" [\u00a77click to receive custom tnt] [ARROW_INFINITE]\n  5: STAINED_GLASS_PANE:7 x1\n"
                + "  6: TNT x1 \"\u00a74Lethal TNT\" [\u00a77click to receive custom tnt] [ARROW_INFINITE]\n  7: STAINED_GLASS_PANE:7 x1\n"
                + "  8: STAINED_GLASS_PANE:7 x1\n";
        // The console has no inventory to fill, so it gets the usage.
        assertTrue(out.startsWith("/customtnt\nInventory\n" + menu + "[P] (sound CLICK)\n"
                + "[P] \u00a78<\u00a7b$\u00a78> \u00a77gave \u00a7b64 \u00a77anti-gravity tnt to \u00a7bP\n"));
        // In the stacks received, the lore now gives each kind's effect instead of the menu's
        // click hint.
        assertTrue(out.endsWith("[P] \u00a78<\u00a7b$\u00a78> \u00a77gave \u00a7b64 \u00a77lethal tnt to \u00a7bP\nInventory\n"
                + "  0: TNT x64 \"\u00a73Anti-Gravity TNT\" [\u00a77Explosions only affect blocks with gravity]\n"
                + "  1: TNT x64 \"\u00a7bArcane TNT\" [\u00a77Deletes enchantment tables, stairs, daylight sensors and slabs within a 3x3]\n"
                + "  2: TNT x64 \"\u00a74Lethal TNT\" [\u00a77Creates 4x extra explosions at same location as the original]\n" + menu));
        // The arcane gift falls between the checked start and end, so it is checked on its own.
        assertTrue(out.contains("arcane tnt to"));
        // The colour codes are saved in their & form.
        assertTrue(Files.readAllLines(config).contains("prefix: '&8<&b$&8>'"));
    }

    @Test
    public void eachCustomTntExplodesWithItsOwnEffect() {
        // The blocks are set after the custom TNT is placed and surround each one: anti-gravity at
        // x 0, plain TNT at 5, arcane at 10 and lethal at 20.
        String out = run("P: /customtnt\nslot P 2\nplace P 0 64 0\nhold P AIR\nslot P 4\nplace P 10 64 0\nhold P AIR\nslot P 6\nplace P 20 64 0\n"
                + "set 1 64 0 SAND\nset 0 63 0 GRAVEL\nset 0 64 2 ANVIL\nset -1 64 0 STONE\nset 5 64 0 TNT\nset 6 64 0 STONE\n"
                + "set 11 64 0 STEP\nset 10 65 0 ENCHANTMENT_TABLE\nset 10 63 0 QUARTZ_STAIRS\nset 9 64 0 STONE\nset 12 64 0 STEP\nset 21 64 0 STONE\n"
                + "ignite 0 64 0\nignite 5 64 0\nignite 10 64 0\nignite 20 64 0\ntick 80\nentities\n"
                + "block 1 64 0\nblock 0 63 0\nblock 0 64 2\nblock -1 64 0\nblock 6 64 0\n"
                + "block 11 64 0\nblock 10 65 0\nblock 10 63 0\nblock 9 64 0\nblock 12 64 0\nblock 21 64 0\ntick\nentities\nblock 21 64 0\n");
        // Arcane TNT clears the slab, enchanting table and stairs next to it but leaves the stone
        // at x 9 and the slab at x 12, two blocks away. Lethal TNT's own blast is replaced by four
        // primed TNT at its centre with no velocity, so the stone at 21 64 0 lasts until they go
        // off one tick later.
        String lethal = "PRIMED_TNT at 20.5 64.5 0.5 velocity 0.0 0.0 0.0\n";
        // Anti-Gravity takes only the sand, gravel and anvil; the plain TNT beside it explodes as usual.
        assertEquals(lethal + lethal + lethal + lethal + "AIR 0\nAIR 0\nAIR 0\nSTONE 0\nAIR 0\n"
                + "AIR 0\nAIR 0\nAIR 0\nSTONE 0\nSTEP 0\nSTONE 0\nAIR 0\n", out.substring(out.indexOf(lethal)));
    }
}
