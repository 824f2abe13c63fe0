/*
 * Sets up the mod on the Forge event buses: it registers the hide-name commands, loads the saved
 * settings when the server starts, and keeps mob labels current. New Monster and Animal entities
 * start out unlabelled. Every 30 ticks each server player refreshes labels for mobs inside a cube
 * around them and clears labels on mobs that have drifted just outside every player's range. When
 * a category is switched off, its mobs within 100 of the player are cleared instead.
 */
package com.example.youtubepickleakinh1;

import com.mojang.logging.LogUtils;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("pickleakinh1")
public class PickleAkinH1 {
    public static final String MOD_ID = "pickleakinh1";
    private static final Logger LOGGER = LogUtils.getLogger();

    public PickleAkinH1() {
        // setup goes on the mod bus, while commands and the annotated handlers go on the global
        // Forge bus. register(this) is what activates the @SubscribeEvent methods below.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(FMLCommonSetupEvent event) {
        LOGGER.info("[{}] Mod initializing!", MOD_ID);
    }

    private void onRegisterCommands(RegisterCommandsEvent event) {
        HideNamesCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Settings are loaded from this single level at startup, so every dimension shares the
        // same static values afterwards.
        ServerLevel level = event.getServer().m_129783_();
        HideNamesCommand.loadMobNamesState(level);
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        Entity entity = event.getEntity();
        Level level = event.getWorld();

        // Acts only on a ServerLevel. Monster is tested before Animal, and because the player
        // argument is null, both calls clear any label rather than create one.
        if (!level.m_5776_() && level instanceof ServerLevel) {
            if (entity instanceof Monster) {
                HideNamesCommand.updateMobName(entity, null, true);
            }
            else if (entity instanceof Animal) {
                HideNamesCommand.updateMobName(entity, null, false);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is used, so each player is handled once per tick. Client-side player
        // objects are ignored.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer serverPlayer)) return;

        // The player's tick counter must be a multiple of 30 (0, 30, 60…), which spreads the box
        // queries out over time.
        if (serverPlayer.f_19797_ % 30 != 0) return;

        ServerLevel level = serverPlayer.m_183503_();
        
        // Spracovanie nepriateľov
        if (HideNamesCommand.areEnemyNamesVisible) {
            // A cube of side 2 × enemyNameDistance centred on the player. For example, with
            // distance 10 and the player at (100, 64, 200), it spans 90..110, 54..74 and 190..210.
            AABB enemyArea = new AABB(
                serverPlayer.m_20185_() - HideNamesCommand.enemyNameDistance,
                serverPlayer.m_20186_() - HideNamesCommand.enemyNameDistance,
                serverPlayer.m_20189_() - HideNamesCommand.enemyNameDistance,
                serverPlayer.m_20185_() + HideNamesCommand.enemyNameDistance,
                serverPlayer.m_20186_() + HideNamesCommand.enemyNameDistance,
                serverPlayer.m_20189_() + HideNamesCommand.enemyNameDistance
            );
            
            for (Monster entity : level.m_6443_(Monster.class, enemyArea, e -> true)) {
                HideNamesCommand.updateMobName(entity, serverPlayer, true);
            }
            
            // The wider box catches mobs that have left the cube since the last run. Each is
            // cleared only if it is outside this player's cube and also beyond range of every
            // player, so another nearby player's label is not removed.
            AABB largerEnemyArea = enemyArea.m_82400_(HideNamesCommand.enemyNameDistance * 2);
            for (Monster entity : level.m_6443_(Monster.class, largerEnemyArea, e -> true)) {
                if (!enemyArea.m_82393_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())
                        && !HideNamesCommand.isNearAnyPlayer(level, entity, HideNamesCommand.enemyNameDistance)) {
                    HideNamesCommand.updateMobName(entity, null, true);
                }
            }
        } else {
            // With enemy names off, Monster labels within 100 of the player's box are cleared on
            // every run. This also catches mobs the command sweep may have missed.
            AABB largeArea = serverPlayer.m_142469_().m_82400_(100);
            for (Monster entity : level.m_6443_(Monster.class, largeArea, e -> true)) {
                HideNamesCommand.updateMobName(entity, null, true);
            }
        }

        // Spracovanie priateľských entít
        if (HideNamesCommand.areFriendNamesVisible) {
            // Friendly mobs follow the same three steps as enemies, but use Animal and
            // friendNameDistance.
            AABB friendArea = new AABB(
                serverPlayer.m_20185_() - HideNamesCommand.friendNameDistance,
                serverPlayer.m_20186_() - HideNamesCommand.friendNameDistance,
                serverPlayer.m_20189_() - HideNamesCommand.friendNameDistance,
                serverPlayer.m_20185_() + HideNamesCommand.friendNameDistance,
                serverPlayer.m_20186_() + HideNamesCommand.friendNameDistance,
                serverPlayer.m_20189_() + HideNamesCommand.friendNameDistance
            );
            
            for (Animal entity : level.m_6443_(Animal.class, friendArea, e -> true)) {
                HideNamesCommand.updateMobName(entity, serverPlayer, false);
            }
            
            AABB largerFriendArea = friendArea.m_82400_(HideNamesCommand.friendNameDistance * 2);
            for (Animal entity : level.m_6443_(Animal.class, largerFriendArea, e -> true)) {
                if (!friendArea.m_82393_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())
                        && !HideNamesCommand.isNearAnyPlayer(level, entity, HideNamesCommand.friendNameDistance)) {
                    HideNamesCommand.updateMobName(entity, null, false);
                }
            }
        } else {
            // Mirrors the enemy case: while friend names are off, Animal labels within 100 of the
            // player's box are cleared on each run.
            AABB largeArea = serverPlayer.m_142469_().m_82400_(100);
            for (Animal entity : level.m_6443_(Animal.class, largeArea, e -> true)) {
                HideNamesCommand.updateMobName(entity, null, false);
            }
        }
    }
}
