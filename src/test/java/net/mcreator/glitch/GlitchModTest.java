/*
 * Tests the glitch mod end to end by driving a scripted game through Main.run commands such as
 * join, tick, say, interact, use and tp. Results are checked in the text the game prints to
 * standard output, and in entities, registries and rendered vertices. Before each test, output is
 * captured, GlitchMod's static saved fields and the monster kill flag are reset, and a new game is
 * started with Steve joined, which spawns the shared glitch held in GlitchMod.globalGlitch. The
 * reset has to come before the new Main, because a joining glitch takes its state from those
 * static fields and would otherwise carry values over from an earlier test. printed and count
 * search the whole log since setup, so any count includes the greeting from the join.
 */
package net.mcreator.glitch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test runs the mod as the launcher loads it: its fabric.mod.json entrypoints, on the stand-in server and client.
class GlitchModTest {
    /**
     * Kept so restoreConsole can put the real standard output back after each test.
     */
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Main game;

    @BeforeEach
    void joinSteve() throws IOException {
        // Autoflush and UTF-8 make each printed line land in the buffer at once, with the Cyrillic
        // chat text intact for printed() to decode.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        // These fields are static and outlive a test in the same JVM. Phase 1, trust 0, no
        // finished first cycle and timer 0 are the fresh values the tests expect from a new
        // glitch.
        GlitchMod.globalGlitch = null;
        GlitchMod.savedPhase = 1;
        GlitchMod.savedTrust = 0;
        GlitchMod.savedFirstCycleDone = false;
        GlitchMod.savedPhaseTimer = 0;
        GlitchMonster.resetKillFlag();
        game = new Main();
        // The join spawns the glitch next to Steve and prints its greeting before any test body
        // runs.
        game.run("join Steve");
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(console);
    }

    private String printed() {
        return printed.toString(StandardCharsets.UTF_8);
    }

    private int count(String text) {
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of matches, even one at the very end; for example, "a;b;" split on ";" gives
        // ["a", "b", ""], which is 2. Pattern.quote makes the text match literally.
        return printed().split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    private class_3222 steve() {
        return game.player("Steve");
    }

    private GlitchEntity glitch() {
        return GlitchMod.globalGlitch;
    }

    /**
     * The height is fixed at 64; callers choose x and z to put the monster near Steve or far from
     * him.
     */
    private GlitchMonster spawnMonster(double x, double z) {
        GlitchMonster monster = new GlitchMonster(GlitchEntities.GLITCH_MONSTER, game.server.world);
        monster.method_5814(x, 64, z);
        game.server.world.method_8649(monster);
        return monster;
    }

    @Test
    void loadingRegistersItemEntitiesSoundsRenderersAndScareReceiver() {
        assertSame(GlitchMod.GLITCH_ITEM, class_7923.field_41178.method_10223(new class_2960("glitchmod", "glitch_item")));
        assertSame(GlitchEntities.GLITCH, class_7923.field_41177.method_10223(new class_2960("glitchmod", "glitch")));
        assertSame(GlitchEntities.GLITCH_MONSTER, class_7923.field_41177.method_10223(new class_2960("glitchmod", "glitch_monster")));
        // Reading 30 from the glitch and 9999 from a new monster shows that both types got their
        // attribute sets registered.
        assertEquals(30.0, glitch().method_5996(class_5134.field_23717).method_6194());
        assertEquals(9999.0F, spawnMonster(0, 0).method_6032());
        for (String sound : List.of("phase1sound", "phase2sound", "phase3sound", "monsterphasesound", "monstermoaning")) {
            assertNotNull(class_7923.field_41172.method_10223(new class_2960("glitchmod", sound)), sound);
        }
        assertTrue(EntityRendererRegistry.FACTORIES.keySet().containsAll(List.of(GlitchEntities.GLITCH, GlitchEntities.GLITCH_MONSTER)));
        // The packet reaches the client receiver without a tick. The flag is static and is not
        // reset in joinSteve, so it is cleared here to keep it out of later tests.
        GlitchClientPacketHandler.sendScarePacket(steve());
        assertTrue(GlitchClient.shouldShowScare);
        GlitchClient.shouldShowScare = false;
    }

    @Test
    void joiningPlayerGetsGlitchThreeBlocksAwayAndGreeting() {
        assertTrue(game.server.world.getEntities().contains(glitch()));
        // The glitch is offset by exactly 3 blocks on both x and z.
        assertEquals(3.0, Math.abs(glitch().method_23317() - steve().method_23317()));
        assertEquals(3.0, Math.abs(glitch().method_23321() - steve().method_23321()));
        assertTrue(printed().contains("[chat -> Steve] Глитч: Привет... я рад, что ты здесь."));
    }

    @Test
    void goneGlitchReturnsWithinTwentyTicksWithItsPhaseMessage() {
        GlitchMod.savedPhase = 2;
        GlitchMod.savedTrust = 2;
        GlitchMod.savedFirstCycleDone = true;
        GlitchEntity unloaded = glitch();
        // field_27000 does not destroy the entity, so 20 ticks pass with the same glitch kept and
        // no replacement spawned.
        unloaded.method_5650(class_1297.class_5529.field_27000);
        game.run("tick 20");
        assertSame(unloaded, glitch(), "only its chunk is unloaded");
        // A glitch added to the world becomes globalGlitch again after a single tick.
        GlitchEntity gone = new GlitchEntity(GlitchEntities.GLITCH, game.server.world);
        game.server.world.method_8649(gone);
        game.run("tick 1");
        assertSame(gone, glitch(), "back with its chunk");
        // field_26999 destroys the entity, so within 20 ticks a new glitch appears with saved
        // phase 2 and the phase-2 return message.
        gone.method_5650(class_1297.class_5529.field_26999);
        game.run("tick 20");
        assertNotSame(gone, glitch());
        assertTrue(glitch().method_5805());
        assertEquals(2, glitch().getPhase());
        assertTrue(printed().contains("Глитч: §cЯ вернулся... и я чувствую, что ты меня боишься."));
    }

    @Test
    void returnFollowsRespawnButNotWhileTheItemIsHeldOrLying() {
        // A respawn brings the glitch back without waiting for ticks.
        glitch().method_5650(class_1297.class_5529.field_26999);
        game.run("respawn Steve");
        assertTrue(glitch().method_5805());

        // A glitch item in the main inventory, in the offhand or lying as an item entity keeps the
        // removed glitch away for 40 ticks in each case.
        class_1799 item = new class_1799(GlitchMod.GLITCH_ITEM);
        steve().method_31548().method_7394(item);
        glitch().method_5650(class_1297.class_5529.field_26999);
        game.run("tick 40");
        assertTrue(glitch().method_31481());

        game.run("swap Steve");
        game.run("tick 40");
        assertTrue(glitch().method_31481(), "held in the offhand");

        // Once the offhand is emptied, the dropped stack exists only as an item entity in the
        // world.
        steve().method_31548().field_7544.set(0, class_1799.field_8037);
        steve().method_7328(item, false);
        game.run("tick 40");
        assertTrue(glitch().method_31481());
    }

    @Test
    void leavingSavesStateThatTheNextGlitchTakes() {
        glitch().setPhase(2);
        glitch().setTrust(2);
        glitch().setFirstCycleDone(true);
        // Leaving copies the glitch's state into the static saved fields. A new glitch that spawns
        // for Alex after this one is killed must start from those fields.
        game.run("leave Steve");
        assertEquals(2, GlitchMod.savedPhase);
        assertEquals(2, GlitchMod.savedTrust);
        assertTrue(GlitchMod.savedFirstCycleDone);

        glitch().method_5650(class_1297.class_5529.field_26999);
        game.run("join Alex");
        assertEquals(2, glitch().getPhase());
        assertEquals(2, glitch().getTrust());
        assertTrue(glitch().isFirstCycleDone());
    }

    @Test
    void phasesAdvanceEvery24000TicksThenTheGlitchTurnsIntoTheMonster() {
        GlitchEntity first = glitch();
        // Ticks add up to 300, 6000, 24000, 48000 and 72000. They give the first phase-1 sound at
        // volume 0.35, then a chat phrase, phase 2, phase 3, and finally a glitch removed and
        // replaced by a monster.
        game.run("tick 300");
        assertEquals(1, count("sound glitchmod:phase1sound volume 0.35"));
        assertTrue(printed().contains("[sound] plays glitchmod:sounds/phase1sound.ogg"));
        game.run("tick 5700");
        assertTrue(count("[chat -> Steve] Глитч: ") >= 2, "a phrase after the greeting");
        game.run("tick 18000");
        assertEquals(2, first.getPhase());
        game.run("tick 24000");
        assertEquals(3, first.getPhase());
        game.run("tick 24000");
        assertTrue(first.method_31481());
        assertTrue(game.server.world.getEntities().stream().anyMatch(e -> e instanceof GlitchMonster));
    }

    @Test
    void phaseSoundsOnlyReachPlayersNearTheGlitch() {
        // Alex stands 40 blocks off on both axes, about 56.6 blocks away, and receives no sound.
        // He still receives none once Steve stands next to him, so sounds go by distance from the
        // glitch, not from another player.
        game.run("join Alex");
        game.run("tp Alex 40 64 40");
        game.run("tick 300");
        assertEquals(1, count("[packet -> Steve] sound glitchmod:phase1sound"));
        assertEquals(0, count("[packet -> Alex] sound"));
        game.run("tp Steve 40 64 40");
        game.run("tick 300");
        assertEquals(0, count("[packet -> Alex] sound"));
    }

    @Test
    void kindWordsRaiseTrustAndGetAnAnswer() {
        // One kind phrase raises trust by exactly 1 and gets a warm reply.
        game.run("say Steve спасибо, друг");
        assertEquals(1, glitch().getTrust());
        assertTrue(printed().contains("[chat -> Steve] Глитч: Мне тепло от твоих слов"));
    }

    @Test
    void chatRudenessFollowingAndSilenceWithoutAGlitch() {
        game.run("say Steve уйди");
        assertEquals(-1, glitch().getTrust());
        assertTrue(printed().contains("[chat -> Steve] Глитч: Зачем ты так?"));

        // respawnAfterMonster makes the phase follow trust, so the insult that comes next puts the
        // glitch in phase 3.
        glitch().respawnAfterMonster();
        game.run("say Steve ненавижу тебя");
        assertEquals(3, glitch().getPhase());

        game.run("say Steve иди за мной");
        assertTrue(glitch().isFollowing());
        game.run("say Steve стой");
        assertFalse(glitch().isFollowing());

        // In phase 3, a question is answered with garbled words.
        game.run("say Steve как ты?");
        assertTrue(printed().contains("[chat -> Steve] Глитч: Слова... они путаются"));

        // With no glitch in the world, a greeting gets no answer, so the number of "Глитч:" lines
        // stays the same.
        glitch().method_5650(class_1297.class_5529.field_26999);
        int answers = count("Глитч:");
        game.run("say Steve привет");
        assertEquals(answers, count("Глитч:"));
    }

    @Test
    void followingGlitchWalksToThePlayer() {
        game.run("say Steve иди за мной");
        game.run("tp Steve 10 64 10");
        // Within 100 ticks the following glitch must close more than 5 blocks of the gap to Steve
        // at (10, 64, 10).
        float before = glitch().method_5739(steve());
        game.run("tick 100");
        assertTrue(glitch().method_5739(steve()) < before - 5);
    }

    @Test
    void trustSetsThePhaseOnlyOnceTheFirstCycleIsDone() {
        // Before the first cycle is done, trust leaves the phase unchanged in both directions.
        glitch().setTrust(10);
        assertEquals(1, glitch().getPhase());
        glitch().setPhase(3);
        glitch().setTrust(-10);
        assertEquals(3, glitch().getPhase());

        glitch().respawnAfterMonster();
        // The pairs pin each edge of the trust-to-phase rule: 5 gives 1 but 4 gives 2, 1 gives 2
        // but 0 gives 3, and -3 gives 3 but -4 gives 4.
        int[][] trustToPhase = {{5, 1}, {4, 2}, {1, 2}, {0, 3}, {-3, 3}, {-4, 4}};
        for (int[] pair : trustToPhase) {
            glitch().setTrust(pair[0]);
            assertEquals(pair[1], glitch().getPhase(), "trust " + pair[0]);
        }
    }

    @Test
    void pickingUpGivesTheItemAndKeepsTheState() {
        glitch().setTrust(3);
        // Picking up the glitch clears globalGlitch, removes every glitch entity, puts the item in
        // slot 0 and saves trust 3.
        game.run("interact Steve");
        assertNull(glitch());
        assertSame(GlitchMod.GLITCH_ITEM, steve().method_31548().field_7547.get(0).method_7909());
        assertEquals(3, GlitchMod.savedTrust);
        assertTrue(game.server.world.getEntities().stream().noneMatch(e -> e instanceof GlitchEntity));
    }

    @Test
    void releasingBringsTheGlitchBackAheadWithItsState() {
        glitch().setPhase(2);
        glitch().setTrust(3);
        game.run("interact Steve");
        // Release places the glitch at (0.5, 3.5) with the saved phase and trust, and uses up the
        // held item.
        game.run("use Steve");
        assertEquals(0.5, glitch().method_23317());
        assertEquals(3.5, glitch().method_23321());
        assertEquals(2, glitch().getPhase());
        assertEquals(3, glitch().getTrust());
        assertTrue(steve().method_31548().field_7547.get(0).method_7960());
    }

    @Test
    void pickUpAndReleaseAreRefusedWhileTheGlitchIsElsewhere() {
        game.run("join Alex");
        // Alex is moved onto the glitch so that his interact targets it. Steve's use is refused
        // because the glitch exists, and Alex's pickup is refused because Steve holds an item.
        game.run("tp Alex " + glitch().method_23317() + " 64 " + glitch().method_23321());
        class_1799 held = new class_1799(GlitchMod.GLITCH_ITEM);
        steve().method_31548().method_7394(held);
        game.run("use Steve");
        assertTrue(printed().contains("[chat -> Steve] §cГлитч уже существует в мире!"));
        game.run("interact Alex");
        assertTrue(printed().contains("[chat -> Alex] §cГлитч уже у кого-то в инвентаре!"));
        assertTrue(glitch().method_5805());

        // With the glitch gone and Alex holding the item, Steve is refused again, and his stack
        // keeps its item.
        glitch().method_5650(class_1297.class_5529.field_26999);
        game.player("Alex").method_31548().method_7394(new class_1799(GlitchMod.GLITCH_ITEM));
        game.run("use Steve");
        assertTrue(printed().contains("[chat -> Steve] §cГлитч уже у кого-то в инвентаре!"));
        assertSame(GlitchMod.GLITCH_ITEM, held.method_7909());
    }

    @Test
    void monsterBlindsSoundsAndCreepsUpOnTheNearPlayer() {
        // Within 200 ticks the nearby monster must blind Steve and apply the second effect, play
        // both monster sounds, send a camera packet and end up within 3 blocks of him.
        GlitchMonster monster = spawnMonster(0.5, -10.5);
        game.run("tick 200");
        assertTrue(steve().method_6059(class_1294.field_5919));
        assertTrue(steve().method_6059(class_1294.field_38092));
        assertTrue(printed().contains("[packet -> Steve] sound glitchmod:monstermoaning"));
        assertTrue(printed().contains("[packet -> Steve] sound glitchmod:monsterphasesound"));
        assertTrue(printed().contains("[packet -> Steve] camera Steve"));
        assertTrue(monster.method_5739(steve()) < 3, "teleported behind the player");
    }

    @Test
    void monsterVanishesAfter600TicksWhenItCaughtNobody() {
        GlitchMonster monster = spawnMonster(100.5, 100.5);
        // The monster survives 599 ticks and is removed on the 600th, while Steve is unharmed.
        game.run("tick 599");
        assertFalse(monster.method_31481());
        game.run("tick 1");
        assertTrue(monster.method_31481());
        assertTrue(steve().method_5805());
    }

    @Test
    void caughtPlayerIsScaredKilledAndGetsAnApologisingGlitch() throws InterruptedException {
        GlitchMonster monster = spawnMonster(0.5, 6.5);
        game.run("tick 400");
        assertTrue(monster.method_5805(), "the monster stays for the scene");
        // The 26-second real-time wait shows that wall-clock time alone changes nothing; one more
        // server tick ends the scene.
        Thread.sleep(26000);
        assertTrue(steve().method_5805(), "the world changes only as the server ticks");
        game.run("tick 1");
        assertTrue(monster.method_31481());
        String scene = printed();
        // The scare payload must be printed before the ScareScreen opens.
        assertTrue(scene.indexOf("custom payload glitchmod:scare") < scene.indexOf("[screen] open ScareScreen"));
        assertTrue(scene.contains("[chat -> Steve] Steve died"));
        assertTrue(scene.contains("[chat -> Steve] §fГлитч: §fТы... в порядке? Извини, я не хотел."));
        assertTrue(glitch().method_5805());
        assertTrue(glitch().isFirstCycleDone());
    }

    @Test
    void scarePacketOpensScareScreenThatDrawsWithoutPausingAndCloses() {
        // One tick after the packet the screen is open. A frame draws a black fill and the scare
        // texture as one quad each, with 4 vertices.
        GlitchClientPacketHandler.sendScarePacket(steve());
        int timer = glitch().getPhaseTimer();
        game.run("tick 1");
        assertInstanceOf(ScareScreen.class, game.client.field_1755);
        Main.Frame frame = game.render();
        assertEquals(4, frame.vertices.get("fill #FF000000").size());
        assertEquals(4, frame.vertices.get("glitchmod:textures/gui/scare.png").size());
        // 60 ticks after the packet the screen is closed, and the phase timer has advanced by all
        // 60, so the screen does not pause the game.
        game.run("tick 59");
        assertNull(game.client.field_1755);
        assertEquals(timer + 60, glitch().getPhaseTimer());
    }

    @Test
    void glitchIsDrawnWithItsPhaseTextureAndTheMonsterFacesTheCamera() {
        // Phases 0 and 7 fall outside 1 to 3 and draw the phase-1 and monster textures. Each
        // texture takes 24 vertices, which is six quads of four.
        for (int[] pair : new int[][] {{0, 1}, {2, 2}, {3, 3}, {7, 4}}) {
            glitch().setPhase(pair[0]);
            String texture = List.of("phase1", "phase2", "phase3", "monster").get(pair[1] - 1);
            assertEquals(24, game.render().vertices.get("glitchmod:textures/entity/" + texture + ".png").size(), texture);
        }
        glitch().method_5650(class_1297.class_5529.field_26999);
        spawnMonster(5.5, 8.5);
        // A monster at (5.5, 8.5) is not drawn at first. After 95 ticks it is drawn as a single
        // quad.
        assertNull(game.render().vertices.get("glitchmod:textures/entity/monster.png"), "hidden while it stalks");
        game.run("tick 95");
        List<Vector3f> quad = game.render().vertices.get("glitchmod:textures/entity/monster.png");
        assertEquals(4, quad.size());
        // The edges v1-v0 and v2-v0 are crossed to get the quad's normal. |normal ·
        // (5,0,8)/|(5,0,8)|| is 1 only when the normal lies along that line, that is, when the
        // quad faces straight along the horizontal line toward the monster's position.
        Vector3f normal = new Vector3f(quad.get(1)).sub(quad.get(0)).cross(new Vector3f(quad.get(2)).sub(quad.get(0))).normalize();
        Vector3f towardMonster = new Vector3f(5, 0, 8).normalize();
        assertEquals(1.0F, Math.abs(normal.dot(towardMonster)), 1e-4F);
    }
}
