// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.phys.AABB;

public class Entity {
    public int f_19797_;
    private final EntityType type;
    /**
     * Position is fixed at construction; Minecraft entities move.
     */
    private final double x, y, z;
    private TextComponent customName;
    private boolean customNameVisible;

    public Entity(EntityType type, double x, double y, double z) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public EntityType m_6095_() { return type; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public AABB m_142469_() { return new AABB(x, y, z, x, y, z); }

    public TextComponent m_7770_() { return customName; }

    public void m_6593_(TextComponent name) { customName = name; }

    public boolean isCustomNameVisible() { return customNameVisible; }

    public void m_20340_(boolean visible) { customNameVisible = visible; }
}
