/*
 * Checks the miniature menu: what it shows for a player's permissions, how its clicks are routed
 * through /cm, and how the join item opens it.
 */
package ml.eldub.miniatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MenuTest extends ServerTest {

    @Test
    void menuShowsTheHeadsLockedByPermission() {
        start("1.8.8");

        // With only the Jake node, 15 heads show and 14 carry the locked lore; the remove barrier
        // sits at slot 40.
        String out = run("join Bob cubeminiatures.menu cubeminiatures.use.jakethedog", "chat Bob /cm menu", "look Bob");

        assertTrue(out.contains("open: §8Miniatures (45 slots)"), out);
        assertEquals(15, count(out, ": SKULL_ITEM:"), out);
        assertEquals(14, count(out, ", , §cLocked]"), out);
        assertTrue(out.contains("  6: SKULL_ITEM:3 \"§6Jake the Dog\" lore [§7A small Jake the Dog, , §aUnlocked] texture http://"), out);
        assertTrue(out.contains("  8: SKULL_ITEM:2 \"§2Zombie\""), out);
        assertTrue(out.contains("  40: BARRIER:3 \"§cRemove miniature\" lore [§7Remove your current miniature, , §eClick to remove]"), out);
    }

    @Test
    void clicksAreCancelledAndGetOrRemoveThroughTheCommand() {
        start("1.8.8");
        run("join Alice op", "join Bob cubeminiatures.menu");

        // Slot 9 holds the enderman; the spawn message prints before the cancelled click because
        // GuiEvents runs the command inside the handler, and the menu is closed.
        String out = run("chat Alice /cm menu", "click Alice 9", "look Alice");

        assertTrue(out.contains("[Alice] §b[CubeMiniatures] §aYour Enderman §aminiature has been spawned.\n* the click is cancelled"), out);
        assertFalse(out.contains("open:"), out);
        assertTrue(out.contains("ARMOR_STAND \"Alice cminiature\""), out);

        out = run("chat Alice /cm menu", "click Alice 40", "look Alice");

        assertTrue(out.contains("[Alice] §b[CubeMiniatures] §aYour miniature has been removed.\n* the click is cancelled"), out);
        assertFalse(out.contains("cminiature\""), out);
        // The command, not the menu, refuses a player without the node; slot 20 matches no entry,
        // so that click is only cancelled and the menu stays open.
        assertTrue(run("chat Bob /cm menu", "click Bob 2").contains("[Bob] §cYou don't have permission to do that."));
        assertTrue(run("chat Bob /cm menu", "click Bob 20", "look Bob").contains("* the click is cancelled\n== Bob at world 0.0,64.0,0.0\nopen: "));
    }

    @Test
    void theJoinItemOpensTheMenu() {
        start("1.8.8");

        // After join the item sits in hotbar slot 4, so holding slot 3 opens nothing, while a
        // left-click holding slot 4 opens the menu.
        String out = run("join Alice op", "hold Alice 3", "use Alice right", "look Alice");

        assertTrue(out.contains("inventory:\n  4: NETHER_STAR:0 \"§bMiniatures\" lore [§7Click to open the miniatures menu]"), out);
        assertFalse(out.contains("open:"), out);
        assertTrue(run("hold Alice 4", "use Alice left", "look Alice").contains("open: §8Miniatures (45 slots)"));
    }
}
