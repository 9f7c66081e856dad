/*
 * Drives the /cm command through ServerTest: each test starts a server of one Minecraft version,
 * lets players join with given permission nodes, chats or types commands, and checks the printed
 * lines or the plug-in's files. A permission refusal is followed by the configured sound, printed
 * under the name that server version uses.
 */
package ml.eldub.miniatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {

    @Test
    void cmPointsHoldersOfTheNodeToHelpAndShowsOthersTheBanner() {
        start("1.8.8");

        // The second player holds no node and uses the long command name, so both the alias and
        // the banner branch are checked.
        String out = run("join Alice cubeminiatures.use", "join Bob", "chat Alice /cm", "chat Bob /cubeminiatures");

        assertTrue(out.contains("[Alice] §b[CubeMiniatures] §6Type §e/cm help §6for help."), out);
        assertTrue(out.contains("[Bob] §b[CubeMiniatures] §3v1.0.3 by Tovrin"), out);
    }

    @Test
    void helpListsFiveLinesAndRefusesWithoutPermission() {
        start("1.8.8");

        String out = run("join Alice cubeminiatures.help", "join Bob", "chat Alice /cm help", "chat Bob /cm help");

        // Five help lines start with the prefix and /cm; the refused player hears the anvil sound
        // under its 1.8 name right after the message.
        assertEquals(5, count(out, "[Alice] §b[CubeMiniatures] §6/cm "), out);
        assertTrue(out.contains("[Bob] §cYou don't have permission to do that.\n[Bob] <sound random.anvil_use>"), out);
    }

    @Test
    void listShowsTheEnabledKinds() throws IOException {
        // Written before start, this config only turns jake off, so of the fifteen kinds 14 list
        // lines remain.
        write("config.yml", "enabled_miniatures:\n  jake: false\n");
        start("1.8.8");

        String out = run("join Alice cubeminiatures.list", "chat Alice /cm list");

        assertTrue(out.contains("[Alice] §7====== §b§lMINIATURE LIST §7======"), out);
        assertEquals(14, count(out, "[Alice] §f- §7"));
        assertTrue(out.contains("§f- §7ENDERMAN"));
        assertFalse(out.contains("JAKETHEDOG"));
    }

    @Test
    void reloadReadsPrefixAndSlotsAgainAndWritesData() throws IOException {
        start("1.8.8");
        run("join Alice op", "chat Alice /cm get koala", "chat Alice /cm menu");
        write("config.yml", read("config.yml").replace("prefix: '&b[CubeMiniatures]'", "prefix: '&d[Minis]'"));
        // In the default menu.yml the koala sits at slot 0; moving it to 20 and emptying data.yml
        // shows what reload reads again and what it writes back from memory.
        write("menu.yml", read("menu.yml").replace("koala: 0", "koala: 20"));
        write("data.yml", "");

        String out = run("chat Alice /cm reload", "chat Alice /cm help", "chat Alice /cm menu", "look Alice");

        assertTrue(out.contains("[Alice] §d[Minis] §aConfig reloaded correctly."), out);
        assertTrue(out.contains("[Alice] §d[Minis] §6/cm remove"), out);
        assertTrue(out.contains("  20: SKULL_ITEM:3 \"§7Koala\""), out);
        assertFalse(out.contains("  0: "), out);
        assertTrue(read("data.yml").contains("type: KOALA"));
        // Clicking the new slot runs get koala, which finds the koala still recorded.
        assertTrue(run("click Alice 20").contains("[Alice] §d[Minis] §cYou already have the Koala"));
    }

    @Test
    void anUnknownWordIsInvalidAndTheConsoleIsRefused() {
        start("1.8.8");

        String out = run("join Alice op", "chat Alice /cm dance", "console cm help");

        assertTrue(out.contains("[Alice] §b[CubeMiniatures]§c Invalid usage. Type /cm help for help."), out);
        // The console gets an error line instead of help.
        assertTrue(out.contains("\nERROR: This command is only executable for players."), out);
    }

    @Test
    void reloadCommandsGetTheWarning() {
        start("1.8.8");

        // Of five commands only the last, /reload confirm, gets no warning, so the count is four.
        String out = run("join Alice", "chat Alice /reload", "chat Alice /rl", "chat Alice /bukkit:reload", "chat Alice /bukkit:rl", "chat Alice /reload confirm");

        assertEquals(4, count(out, "[Alice] §4WARNING: CubeMiniatures v1.0.3 doesn't support reload"), out);
    }

    @Test
    void pigSoundsAreDroppedAndOtherSoundsDelivered() {
        start("1.12.2");

        // On 1.12.2 the pig sound is dropped; the anvil sound arrives once directly and once as
        // the refusal of /cm menu, since the player holds no node.
        String out = run("join Alice", "sound Alice ENTITY_PIG_AMBIENT", "sound Alice BLOCK_ANVIL_USE", "chat Alice /cm menu");

        assertFalse(out.contains("pig"), out);
        assertEquals(2, count(out, "[Alice] <sound block.anvil.use>"), out);
    }
}
