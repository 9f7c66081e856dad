/*
 * Checks a miniature's life through chat commands and player actions: spawning and recording it in
 * data.yml, switching kinds, removal, its return after quit, death and world change, following its
 * owner, and its protection from other players.
 */
package ml.eldub.miniatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class MiniatureTest extends ServerTest {
    /**
     * The UUID the server gives the player named Alice, the key of her entry under players in
     * data.yml.
     */
    static final String ALICE = "10920508-d5d8-3eed-93d2-92f193afe7d7";

    @Test
    void getSpawnsTheKindAndRecordsIt() throws IOException {
        start("1.8.8");

        String out = run("join Alice op", "chat Alice /cm get pikachu", "look Alice");

        assertTrue(out.contains("[Alice] §b[CubeMiniatures] §aYour Pikachu §aminiature has been spawned."), out);
        // A spawn makes two entities with the owner's name: a baby pig invisible for ever that
        // carries a small armor stand wearing the head.
        assertTrue(out.contains("PIG \"Alice cminiature\" at world 0.0,64.0,0.0 baby [INVISIBILITY for ever] carrying #"), out);
        assertTrue(out.contains("ARMOR_STAND \"Alice cminiature\" at world 0.0,64.0,0.0 small head SKULL_ITEM:3 texture "
                + "http://textures.minecraft.net/texture/f8f6f4dc5481a5fed44fcde7d9fb483fecb3507f6bb92408b846c747a9cf0c0"), out);
        assertTrue(read("data.yml").contains(ALICE + ":\n    pet: true\n    type: PIKACHU"), read("data.yml"));
        // A second get of the same kind is refused rather than spawning again.
        assertTrue(run("chat Alice /cm get pikachu").contains("[Alice] §b[CubeMiniatures] §cYou already have the Pikachu"));
    }

    @Test
    void switchingKindsLeavesOneMiniatureAndJakeCanComeBack() throws IOException {
        start("1.8.8");

        // jake and jakethedog name the same kind and teddy the teddy bear; four spawns leave one
        // pig, so each switch removes the one before.
        String out = run("join Alice op", "chat Alice /cm get jake", "chat Alice /cm get pikachu", "chat Alice /cm get jakethedog",
                "chat Alice /cm get teddy", "look Alice");

        assertEquals(4, count(out, "miniature has been spawned."), out);
        assertEquals(1, count(out, "PIG \"Alice cminiature\""), out);
        assertTrue(out.contains("texture http://textures.minecraft.net/texture/fbcaa3275beef5e61bea638f1a8c927c282325c7ff4555743c67272e57262"));
        assertTrue(read("data.yml").contains("type: TEDDYBEAR"));
    }

    @Test
    void everyKindAnswersNoPermission() {
        start("1.8.8");

        String out = run("join Bob", "chat Bob /cm get panda", "chat Bob /cm get ghost", "look Bob");

        assertEquals(2, count(out, "[Bob] §cYou don't have permission to do that.\n[Bob] <sound random.anvil_use>"), out);
        assertFalse(out.contains("cminiature"));
    }

    @Test
    void removeTakesTheMiniatureAndItsData() throws IOException {
        start("1.8.8");

        // The second remove finds nothing, and the player's whole entry leaves data.yml.
        String out = run("join Alice op", "chat Alice /cm get koala", "chat Alice /cm remove", "look Alice", "chat Alice /cm remove");

        assertTrue(out.contains("[Alice] §b[CubeMiniatures] §aYour miniature has been removed."), out);
        assertTrue(out.contains("[Alice] §b[CubeMiniatures] §cYou don't have a miniature."), out);
        assertFalse(out.contains("cminiature"), out);
        assertFalse(read("data.yml").contains(ALICE));
    }

    @Test
    void quitDeathAndWorldChangeRemoveTheMiniatureAndBringItBack() {
        start("1.8.8");
        // Quitting removes the miniature so another player sees none, while data.yml keeps it, so
        // rejoining spawns it again.
        run("join Alice op", "chat Alice /cm get dragon", "quit Alice");

        assertFalse(run("join Bob", "look Bob").contains("cminiature"));
        assertTrue(run("join Alice op", "look Alice").contains("ARMOR_STAND \"Alice cminiature\""));
        // Death removes it and respawn brings back the same kind, checked by the dragon texture.
        assertFalse(run("die Alice", "look Alice").contains("cminiature"));
        assertTrue(run("respawn Alice", "look Alice").contains("texture http://textures.minecraft.net/texture/542b91d6d89f99f852b96dd2dba896ee6b2f4cc9b7e6a712809ec9c5ac8bdad8"));

        // After the world change the pig exists once, in the nether, as both looks show.
        String out = run("world Alice nether", "look Alice", "look Bob");

        assertTrue(out.contains("entities in nether:\n  #"), out);
        assertEquals(1, count(out, "PIG \"Alice cminiature\""), out);
    }

    @Test
    void withoutSpawnOnWorldChangeTheMiniatureStaysGone() throws IOException {
        // With spawnOnWorldChange false, the miniature removed on leaving the world does not come
        // back, even on return.
        write("config.yml", "options:\n  spawnOnWorldChange: false\n");
        start("1.8.8");

        String out = run("join Alice op", "chat Alice /cm get ghost", "world Alice nether", "look Alice", "world Alice world", "look Alice");

        assertFalse(out.contains("PIG"), out);
    }

    @Test
    void aMiniatureLeftBehindIsBroughtBack() {
        start("1.8.8");

        // Twenty ticks let the once-a-second follow task run once; ten blocks exceed its
        // three-block limit, so pig and stand move to the owner and the stand rides again.
        String out = run("join Alice op", "chat Alice /cm get sheep", "move Alice 10 64 0", "time 20", "look Alice");

        assertEquals(2, count(out, "\"Alice cminiature\" at world 10.0,64.0,0.0"), out);
        assertTrue(out.contains("carrying #"), out);
    }

    @Test
    void miniaturesCannotBeHurtOrStrippedAndTellTheirOwner() {
        start("1.8.8");
        String look = run("join Alice op", "join Bob", "chat Alice /cm get penguin", "look Bob");

        // Entity numbers come from the first look, so another player hits both entities and
        // right-clicks the stand.
        String out = run("hit Bob " + entity(look, "PIG", "Alice cminiature"), "hit Bob " + entity(look, "ARMOR_STAND", "Alice cminiature"),
                "rightclick Bob " + entity(look, "ARMOR_STAND", "Alice cminiature"), "look Bob");

        assertEquals(2, count(out, "* the hit is cancelled"), out);
        assertTrue(out.contains("* the right-click is cancelled"), out);
        // The right-click tells the owner's name and stored kind, and both entities survive.
        assertTrue(out.contains("[Bob] §bOwner: §fAlice\n[Bob] §bMiniature: §fPENGUIN\n[Bob] §7§m"), out);
        assertEquals(2, count(out, "\"Alice cminiature\""), out);
    }
}
