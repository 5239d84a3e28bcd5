/*
 * Drives the mod end to end through Main's typed commands: before each test a new server starts
 * and the player logs in, then the tests feed command lines and check the printed chat, world and
 * screen text. They also check the client counts in DupeClientState and the server's dupe_mod.used
 * score. Output is read by swapping System.out for a buffer around the commands. The score is
 * reached directly on the server scoreboard, so a test can change used tokens between steps.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import name.modid.client.DupeScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Plays the mod through the stand-in game's start, as a player types it. */
class DupeModTest {
    @BeforeEach
    void start() {
        // A new server brings a new scoreboard, advancement list and player, so no score or grant
        // is kept from the previous test.
        Main.startServer();
        Main.logIn();
    }

    @Test
    void loginGreetsAndSeedsCountsFromServer() {
        play("advancement a", "advancement b", "grant a", "grant b");
        // Setting used to 1 before a second login checks that login reads its counts from the
        // server: two granted advancements with titles give a total of 2, and the score gives used
        // 1.
        used().set(1);
        String out = capture(Main::logIn);
        assertTrue(out.contains("[Chat] §aDupe Mod Loaded! Press §6Right Ctrl §ato open menu."), out);
        assertEquals(2, DupeClientState.getTotalDupes());
        assertEquals(1, DupeClientState.getUsedDupes());
    }

    @Test
    void keyOpensScreenWithFreshCountOfShownAdvancements() {
        // The secret advancement is added with hidden, so it has no display; the test expects only
        // shown to count, a total of 1 although both are granted.
        play("advancement shown", "advancement secret hidden", "grant shown", "grant secret", "key");
        assertInstanceOf(DupeScreen.class, Minecraft.getInstance().screen);
        assertEquals(1, DupeClientState.getTotalDupes());
    }

    @Test
    void screenShowsTokensGreenWhileLeftAndRedAtOrBelowZero() {
        String out = play("advancement a", "grant a", "key", "draw");
        // One granted advancement and none used gives 1 - 0 = 1 token, shown in green.
        assertTrue(out.contains("Dupe Mod\nDupe Tokens: §a1\n§7(0/1 Used)\n"), out);
        used().set(1);
        // With used set to 1, tokens are 1 - 1 = 0, shown in red; after revoking a, the total is 0
        // and tokens are 0 - 1 = -1, still red.
        assertTrue(play("key", "draw").contains("Dupe Tokens: §c0\n§7(1/1 Used)\n"));
        assertTrue(play("revoke a", "key", "draw").contains("Dupe Tokens: §c-1\n§7(1/0 Used)\n"));
    }

    @Test
    void dupeDropsCopySpendsTokenAndCloses() {
        // Two tokens with none used: the click drops a copy of the 3 diamonds, the held stack
        // stays, used becomes 1, and 2 - 1 = 1 is left.
        String out = play("advancement a", "advancement b", "grant a", "grant b", "hold minecraft:diamond 3", "key", "click");
        assertTrue(out.contains("[World] Player dropped 3 minecraft:diamond\n[Chat] Dupe Successful! (1 left)\n"), out);
        assertEquals("3 minecraft:diamond", Main.player.getMainHandItem().toString());
        assertEquals(1, used().get());
        assertEquals(1, DupeClientState.getUsedDupes());
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void dupeRefusesWithoutTokenOrHeldItem() {
        play("advancement a", "grant a", "hold minecraft:diamond 3");
        // One advancement and used 1 leaves no token, so the click must refuse and leave the score
        // at 1.
        used().set(1);
        String out = play("key", "click");
        assertTrue(out.contains("[Chat] Earn more achievements to dupe!"), out);
        assertFalse(out.contains("dropped"), out);
        assertEquals(1, used().get());

        used().set(0);
        // hold with no count sets an empty hand, so with a token free the refusal comes from the
        // missing item.
        out = play("hold", "key", "click");
        assertTrue(out.contains("[Chat] Hold an item to dupe it!"), out);
        assertEquals(0, used().get());
    }

    /** The player's dupe_mod.used score, as an operator's scoreboard command reaches it. */
    private static ScoreAccess used() {
        Scoreboard scoreboard = Main.server.getScoreboard();
        Objective objective = scoreboard.getObjective("dupe_mod.used");
        // Adds the objective only when no objective of that name exists yet on this server's
        // scoreboard.
        if (objective == null) objective = scoreboard.addObjective("dupe_mod.used", ObjectiveCriteria.DUMMY, null, null, true, null);
        return scoreboard.getOrCreatePlayerScore(Main.player, objective);
    }

    /**
     * Runs the lines in order inside one capture, so the result holds the output of all of them.
     */
    private static String play(String... lines) {
        return capture(() -> {
            for (String line : lines) Main.run(line);
        });
    }

    private static String capture(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush with UTF-8 keeps the § colour codes intact when the buffer is read back.
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            // Restored in finally, so a failing command doesn't leave System.out pointed at the
            // buffer for later tests.
            System.setOut(out);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }
}
