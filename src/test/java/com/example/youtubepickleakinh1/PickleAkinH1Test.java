/*
 * Checks the mod's name-tag commands end to end: the mod is loaded once for the class, then each
 * test starts a server on a temporary world folder, runs commands through its dispatcher as a
 * source whose replies land in answers, summons mobs and advances ticks. Name visibility is
 * asserted after 30-tick steps, with distances counted from players, starting with the one
 * ExampleHost.start places at the origin.
 */
package com.example.youtubepickleakinh1;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import example.ExampleHost;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PickleAkinH1Test {
    private static final ByteArrayOutputStream setupLog = new ByteArrayOutputStream();
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list of
     * replies.
     */
    private final List<String> answers = new ArrayList<>();
    private MinecraftServer server;

    @TempDir
    Path world;

    @BeforeAll
    static void loadMod() {
        PrintStream err = System.err;
        System.setErr(new PrintStream(setupLog, true));
        ExampleHost.loadMod();
        System.setErr(err);
    }

    @BeforeEach
    void start() {
        server = ExampleHost.start(world.toFile());
    }

    private int run(String command, int permissionLevel) throws CommandSyntaxException {
        return server.getDispatcher().execute(command,
                new CommandSourceStack(server.m_129783_(), permissionLevel, answers::add));
    }

    private int run(String command) throws CommandSyntaxException {
        return run(command, 2);
    }

    private Entity summon(String id, int x, int z) throws CommandSyntaxException {
        run("summon " + id + " " + x + " 64 " + z);
        // addFreshEntity appends, so the last entity in the level is the one just summoned.
        List<Entity> entities = server.m_129783_().getEntities();
        return entities.get(entities.size() - 1);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    @Test
    void loadingRunsCommonSetup() {
        assertTrue(setupLog.toString().contains("[pickleakinh1] Mod initializing!"));
    }

    @Test
    void namesShowOnTheThirtiethTickWithinTheSphere() throws Exception {
        // With the default radius of 10, the zombie 3 blocks from the origin player is in range,
        // the one at 20 is not, and the cow is no enemy.
        Entity near = summon("zombie", 3, 0), far = summon("zombie", 20, 0), cow = summon("cow", 4, 0);
        assertEquals(1, run("hidemobopen enemy"));
        assertTrue(answers.contains("Enemy mob names are now visible!"));
        tick(29);
        assertFalse(near.isCustomNameVisible());
        tick(1);
        assertEquals("zombie", near.m_7770_().getString());
        assertTrue(near.isCustomNameVisible());
        assertFalse(far.isCustomNameVisible() || cow.isCustomNameVisible());

        run("hidemobdistance enemy 5");
        // At radius 5, (3, 4) is exactly 5 blocks away since 9 + 16 = 25, so it counts; (4, 4) is
        // about 5.66 away since 32 > 25, so it does not.
        Entity inside = summon("zombie", 3, 4), corner = summon("zombie", 4, 4);
        tick(30);
        assertTrue(inside.isCustomNameVisible());
        assertFalse(corner.isCustomNameVisible());

        // The second player joins 15 ticks out of step; over the next 45 ticks the first player's
        // counter passes 90 and 120 and the new one's passes 30.
        tick(15);
        server.m_129783_().addFreshEntity(new ServerPlayer(server.m_129783_(), 8, 64, 4));
        Entity nearOther = summon("zombie", 10, 4);
        tick(45);
        assertTrue(corner.isCustomNameVisible() && nearOther.isCustomNameVisible());
    }

    @Test
    void closeHidesWhatOpenShowed() throws Exception {
        Entity zombie = summon("zombie", 3, 0), cow = summon("cow", 4, 0);
        run("hidemobopen enemy");
        run("hidemobopen friend");
        tick(30);
        assertTrue(zombie.isCustomNameVisible() && cow.isCustomNameVisible());
        assertEquals(1, run("hidemobclose enemy"));
        assertTrue(answers.contains("Enemy mob names are now hidden! Mod Owner: modauthor"));
        assertTrue(cow.isCustomNameVisible());
        run("hidemobclose friend");
        tick(30);
        assertFalse(zombie.isCustomNameVisible() || cow.isCustomNameVisible());
    }

    @Test
    void distanceIsSetWithinFiveToFifty() throws Exception {
        assertEquals(1, run("hidemobdistance enemy 20"));
        assertTrue(answers.contains("Enemy mob name visibility distance set to 20 blocks!"));
        // Values just outside 5 to 50 are refused with a syntax error, not a 0 result.
        assertThrows(CommandSyntaxException.class, () -> run("hidemobdistance enemy 4"));
        assertThrows(CommandSyntaxException.class, () -> run("hidemobdistance enemy 51"));
    }

    @Test
    void commandsRefuseAnUnknownTypeAndPlayersBelowLevelTwo() throws Exception {
        for (String type : List.of("open dragon", "close dragon", "distance dragon 20")) {
            assertEquals(0, run("hidemob" + type));
            assertEquals("Invalid type. Use 'enemy' or 'friend'.", answers.get(answers.size() - 1));
            // The same command with a valid type but permission level 1 throws, because the
            // dispatcher skips nodes whose requirement fails.
            assertThrows(CommandSyntaxException.class, () -> run("hidemob" + type.replace("dragon", "enemy"), 1));
        }
    }

    @Test
    void newMobsJoinWithTheirNameTagCleared() {
        Monster zombie = new Monster(new EntityType("zombie"), 3, 64, 0);
        zombie.m_6593_(new TextComponent("zombie"));
        zombie.m_20340_(true);
        server.m_129783_().addFreshEntity(zombie);
        assertNull(zombie.m_7770_());
        assertFalse(zombie.isCustomNameVisible());
        Monster named = new Monster(new EntityType("zombie"), 3, 64, 0);
        named.m_6593_(new TextComponent("Bob"));
        server.m_129783_().addFreshEntity(named);
        tick(30);
        // A tag other than the mob's id, here Bob, survives joining and 30 ticks.
        assertEquals("Bob", named.m_7770_().getString());
    }

    @Test
    void settingsAreKeptInTheWorldFolder(@TempDir Path otherWorld) throws Exception {
        run("hidemobopen enemy");
        run("hidemobdistance enemy 20");
        server.stop();
        // The returned server is unused; starting on an empty folder must reset the static
        // settings to hidden and 10.
        ExampleHost.start(otherWorld.toFile());
        assertFalse(HideNamesCommand.areEnemyNamesVisible);
        assertEquals(10, HideNamesCommand.enemyNameDistance);

        start();
        // 15 blocks is beyond the default 10 but within the saved 20, so this proves the settings
        // were read back from world.
        Entity zombie = summon("zombie", 15, 0);
        tick(30);
        assertTrue(zombie.isCustomNameVisible());
    }
}
