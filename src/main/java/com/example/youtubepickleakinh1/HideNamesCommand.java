/*
 * Adds three server commands that turn generated name labels on or off for hostile (Monster) and
 * friendly (Animal) mobs and set how close a player must be for a label to show. The settings live
 * in four static fields that other code reads directly, and each is copied into a MobNamesState
 * saved-data object after every change. Each command runs in the same order: set a static field,
 * save all four values, then sweep every matching mob through updateMobName. updateMobName is also
 * the single place that applies or removes a label, and PickleAkinH1 calls it from its entity-join
 * and player-tick handlers.
 */
package com.example.youtubepickleakinh1;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.AABB;

public class HideNamesCommand {
    /**
     * Global runtime settings shared by the commands and the event handlers. They start hidden at
     * 10 blocks and are replaced from saved data by loadMobNamesState when the server starts.
     */
    public static boolean areEnemyNamesVisible = false;
    public static boolean areFriendNamesVisible = false;
    public static int enemyNameDistance = 10;
    public static int friendNameDistance = 10;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Registers three literal commands, each taking a single-word "type" argument. Only
        // "enemy" and "friend" are accepted; any other word sends an error message and returns 0,
        // and nothing is changed or saved.
        dispatcher.register(Commands.m_82127_("hidemobopen")
                .then(Commands.m_82129_("type", StringArgumentType.word())
                        .requires(source -> source.m_6761_(2))
                        .executes(context -> {
                            String type = StringArgumentType.getString(context, "type");
                            ServerLevel level = context.getSource().m_81372_();
                            
                            if (type.equals("enemy")) {
                                // The flag must be set before saving and before the sweep, because
                                // both read the static fields rather than a local value.
                                areEnemyNamesVisible = true;
                                saveMobNamesState(level);
                                // The sweep passes a null player, so updateMobName takes its hide
                                // branch and clears every Monster label. Labels reappear only when
                                // the next player tick re-applies them to mobs near a player.
                                updateAllMobs(level, true);
                                context.getSource().m_81354_(
                                    new TextComponent("Enemy mob names are now visible!"), true);
                                return 1;
                            } else if (type.equals("friend")) {
                                areFriendNamesVisible = true;
                                saveMobNamesState(level);
                                updateAllMobs(level, false);
                                context.getSource().m_81354_(
                                    new TextComponent("Friendly mob names are now visible!"), true);
                                return 1;
                            } else {
                                context.getSource().m_81352_(
                                    new TextComponent("Invalid type. Use 'enemy' or 'friend'."));
                                return 0;
                            }
                        })));

        dispatcher.register(Commands.m_82127_("hidemobclose")
                .then(Commands.m_82129_("type", StringArgumentType.word())
                        .requires(source -> source.m_6761_(2))
                        .executes(context -> {
                            String type = StringArgumentType.getString(context, "type");
                            ServerLevel level = context.getSource().m_81372_();
                            
                            if (type.equals("enemy")) {
                                areEnemyNamesVisible = false;
                                saveMobNamesState(level);
                                updateAllMobs(level, true);
                                context.getSource().m_81354_(
                                    new TextComponent("Enemy mob names are now hidden! Mod Owner: modauthor"), true);
                                return 1;
                            } else if (type.equals("friend")) {
                                areFriendNamesVisible = false;
                                saveMobNamesState(level);
                                updateAllMobs(level, false);
                                context.getSource().m_81354_(
                                    new TextComponent("Friendly mob names are now hidden! Mod Owner: modauthor"), true);
                                return 1;
                            } else {
                                context.getSource().m_81352_(
                                    new TextComponent("Invalid type. Use 'enemy' or 'friend'."));
                                return 0;
                            }
                        })));

        // The requires predicate is attached to the distance node here rather than the type node.
        // The integer parser rejects values outside 5..50, so the executor never sees such a
        // value.
        dispatcher.register(Commands.m_82127_("hidemobdistance")
                .then(Commands.m_82129_("type", StringArgumentType.word())
                        .then(Commands.m_82129_("distance", IntegerArgumentType.integer(5, 50))
                                .requires(source -> source.m_6761_(2))
                                .executes(context -> {
                                    String type = StringArgumentType.getString(context, "type");
                                    int distance = IntegerArgumentType.getInteger(context, "distance");
                                    ServerLevel level = context.getSource().m_81372_();
                                    if (type.equals("enemy")) {
                                        enemyNameDistance = distance;
                                        saveMobNamesState(level);
                                        updateAllMobs(level, true);
                                        context.getSource().m_81354_(
                                            new TextComponent("Enemy mob name visibility distance set to " + distance + " blocks!"), true);
                                        return 1;
                                    } else if (type.equals("friend")) {
                                        friendNameDistance = distance;
                                        saveMobNamesState(level);
                                        updateAllMobs(level, false);
                                        context.getSource().m_81354_(
                                            new TextComponent("Friendly mob name visibility distance set to " + distance + " blocks!"), true);
                                        return 1;
                                    } else {
                                        context.getSource().m_81352_(
                                            new TextComponent("Invalid type. Use 'enemy' or 'friend'."));
                                        return 0;
                                    }
                                }))));
    }

    /**
     * Writes all four fields, not only the one that changed, so the stored copy always matches the
     * statics as a whole.
     */
    private static void saveMobNamesState(ServerLevel level) {
        MobNamesState state = MobNamesState.get(level);
        state.setEnemyVisible(areEnemyNamesVisible);
        state.setFriendVisible(areFriendNamesVisible);
        state.setEnemyDistance(enemyNameDistance);
        state.setFriendDistance(friendNameDistance);
        state.m_77762_();
    }

    /**
     * Overwrites all four statics with the stored values. For a new save these are the
     * MobNamesState constructor defaults: false, false, 10 and 10.
     */
    public static void loadMobNamesState(ServerLevel level) {
        MobNamesState state = MobNamesState.get(level);
        areEnemyNamesVisible = state.isEnemyVisible();
        areFriendNamesVisible = state.isFriendVisible();
        enemyNameDistance = state.getEnemyDistance();
        friendNameDistance = state.getFriendDistance();
    }

    private static void updateAllMobs(ServerLevel level, boolean isEnemy) {
        // The box spans ±30,000,000 horizontally and -64 to 320 vertically, so the query is not
        // limited to any one player's surroundings.
        AABB aabb = new AABB(-30000000, -64, -30000000, 30000000, 320, 30000000);
        if (isEnemy) {
            for (Monster entity : level.m_6443_(Monster.class, aabb, e -> true)) {
                updateMobName(entity, null, true);
            }
        } else {
            for (Animal entity : level.m_6443_(Animal.class, aabb, e -> true)) {
                updateMobName(entity, null, false);
            }
        }
    }

    /**
     * Compares against distance * distance, so the player-to-entity value is treated as a squared
     * distance. For example, with distance 10 a mob 8 blocks away gives 64 ≤ 100 and counts, while
     * one 11 blocks away gives 121 and does not.
     */
    static boolean isNearAnyPlayer(ServerLevel level, Entity entity, int distance) {
        return level.m_6907_().stream().anyMatch(p -> p.m_20280_(entity) <= distance * distance);
    }

    /**
     * Applies or clears a label made from the entity's type id. A label is applied only when the
     * matching flag is on and a player is given; null-player calls always clear.
     */
    public static void updateMobName(Entity entity, ServerPlayer player, boolean isEnemy) {
        boolean visibleFlag = isEnemy ? areEnemyNamesVisible : areFriendNamesVisible;
        int distance = isEnemy ? enemyNameDistance : friendNameDistance;
        // The replace strips the "entity.minecraft." prefix, so "entity.minecraft.zombie" becomes
        // "zombie". Ids without that prefix are kept whole.
        String typeName = entity.m_6095_().m_20675_().replace("entity.minecraft.", "");
        if (entity.m_7770_() != null && !entity.m_7770_().getString().equals(typeName)) return; // a player's name tag
        
        if (visibleFlag && player != null) {
            entity.m_6593_(new TextComponent(typeName));
            // The label text is always set, but the second flag is true only if some player in the
            // given player's level is within range. So a mob at the corner of the tick handler's
            // cube, 14 blocks away with range 10, gets the text but not the flag (196 > 100).
            entity.m_20340_(isNearAnyPlayer(player.m_183503_(), entity, distance));
        } else {
            // Clearing the flag and the name also removes labels this code set earlier. Names that
            // differ from the type id were already skipped by the early return.
            entity.m_20340_(false);
            entity.m_6593_(null);
        }
    }
}
