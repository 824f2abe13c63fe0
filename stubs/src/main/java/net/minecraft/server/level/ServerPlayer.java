// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class ServerPlayer extends Entity {
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level, double x, double y, double z) {
        super(new EntityType("player"), x, y, z);
        this.level = level;
    }

    public ServerLevel m_183503_() { return level; }
}
