// Stand-in for Minecraft's server.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.io.File;
import java.io.IOException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent.Phase;
import net.minecraftforge.event.TickEvent.PlayerTickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(File worldFolder) {
        overworld = new ServerLevel(new DimensionDataStorage(new File(worldFolder, "data")));
    }

    public ServerLevel m_129783_() { return overworld; }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

    public void start() {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    /**
     * Only players are ticked, by raising f_19797_ and posting START then END player events;
     * Minecraft also ticks other entities and posts server tick events.
     */
    public void tick() {
        for (Entity entity : overworld.getEntities()) {
            if (entity instanceof ServerPlayer player) {
                player.f_19797_++;
                MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.START, player));
                MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.END, player));
            }
        }
    }

    public void stop() throws IOException {
        overworld.m_8895_().save();
    }
}
