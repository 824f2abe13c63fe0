// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class ServerLevel extends Level {
    private final List<Entity> entities = new ArrayList<>();
    private final DimensionDataStorage dataStorage;

    public ServerLevel(DimensionDataStorage dataStorage) { this.dataStorage = dataStorage; }

    public List<Entity> getEntities() { return entities; }

    public List<ServerPlayer> m_6907_() { return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }

    public void addFreshEntity(Entity entity) {
        // This join event cannot be canceled, so the entity is always added; Forge's join event is
        // cancelable.
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
        entities.add(entity);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.m_82393_(e.m_20185_(), e.m_20186_(), e.m_20189_())).filter(filter).toList();
    }

    public DimensionDataStorage m_8895_() { return dataStorage; }
}
