/*
 * Ignites TNT at 0 62 0 next to a scripted layout and reads back the blocks around it, checking
 * which survive with the default protection block and with one set in config.yml.
 */
package me.welvenia.tntprotection;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

import standin.Console;

public class TntProtectionTest {
    private static final Path CONFIG = Paths.get("plugins/TntProtection/config.yml");

    private static String explode(String lines) {
        // The listed blocks sit below the TNT at 59 and 60, above it at 63, and beside it at 61 on
        // either side, followed by any remaining entities.
        String out = Console.run(lines + "set 0 62 0 TNT\nignite 0 62 0\ntick 80\n"
                + "block 0 59 0\nblock 0 60 0\nblock 0 63 0\nblock 1 61 0\nblock -1 61 0\nentities\n", "target/classes");
        return out.substring(out.indexOf('\n') + 1);
    }

    @Test
    public void tntSparesBedrockAndTheBlocksAboveItInItsColumn() throws IOException {
        Files.deleteIfExists(CONFIG);
        String out = explode("set 0 59 0 BEDROCK\nset 0 60 0 STONE\nset 0 63 0 STONE\nset 1 0 0 BEDROCK\nset 1 61 0 STONE\nset -1 61 0 STONE\n");
        // Bedrock at 0 59 0 keeps 0 60 0 and even 0 63 0 above the TNT. Bedrock deep at 1 0 0
        // still keeps 1 61 0, while -1 61 0 has nothing below it and is blown away.
        assertEquals("BEDROCK 0\nSTONE 0\nSTONE 0\nSTONE 0\nAIR 0\n", out);
        // With no config present, the plugin writes one whose second line names BEDROCK.
        assertEquals("protection-block: BEDROCK", Files.readAllLines(CONFIG).get(1));
    }

    @Test
    public void theConfiguredBlockProtectsInsteadOfBedrock() throws IOException {
        Files.createDirectories(CONFIG.getParent());
        Files.write(CONFIG, "protection-block: OBSIDIAN\n".getBytes(StandardCharsets.UTF_8));
        String out = explode("set 0 59 0 OBSIDIAN\nset 0 60 0 STONE\nset 0 63 0 STONE\nset 1 60 0 BEDROCK\nset 1 61 0 STONE\n");
        // With OBSIDIAN configured, bedrock at 1 60 0 no longer protects 1 61 0.
        assertEquals("OBSIDIAN 0\nSTONE 0\nSTONE 0\nAIR 0\nAIR 0\n", out);
        Files.delete(CONFIG);
    }
}
