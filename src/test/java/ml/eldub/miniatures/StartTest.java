/*
 * Checks the plug-in's start and stop: the banner and default files on a supported server, the
 * refusal on 1.7, and menu.yml written at shutdown.
 */
package ml.eldub.miniatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void startPrintsTheBannerAndWritesConfigMenuAndData() throws IOException {
        String log = start("1.8.8");

        assertTrue(log.contains("[CubeMiniatures] v1.0.3 created by Tovrin\n[CubeMiniatures] Plugin enabled correctly"), log);
        assertTrue(read("config.yml").contains("noPermSound: ANVIL_USE"));
        assertTrue(read("config.yml").contains("guiName: '&8Miniatures'"));
        // Removing the slots key leaves one colon per entry: 15 kinds plus the remove button make
        // 16.
        assertEquals(16, count(read("menu.yml").replace("slots:", ""), ":"));
        assertTrue(read("menu.yml").contains("remove: 40"));
        assertTrue(new File(FOLDER, "data.yml").exists());
    }

    @Test
    void aServerFrom1_7IsRefusedAndThePluginDisabled() {
        String log = start("1.7.10");

        // A 1.7.10 server gets four severe lines, no enabled message, and no /cm command.
        assertEquals(4, count(log, "[SEVERE] [CubeMiniatures] "), log);
        assertTrue(log.contains("[SEVERE] [CubeMiniatures] CubeMiniatures v1.0.3 is not compatible with Minecraft 1.7"));
        assertTrue(log.contains("[SEVERE] [CubeMiniatures] Please downgrade to the version 1.8.8+"));
        assertFalse(log.contains("Plugin enabled correctly"));
        assertTrue(run("join Alice op", "chat Alice /cm").contains("[Alice] Unknown command"));
    }

    @Test
    void shutdownWritesMenuYml() {
        start("1.12.2");
        // Deleting menu.yml while the server runs shows that stop writes it again from the loaded
        // menu config.
        assertTrue(new File(FOLDER, "menu.yml").delete());

        run("stop");

        assertTrue(new File(FOLDER, "menu.yml").exists());
    }
}
