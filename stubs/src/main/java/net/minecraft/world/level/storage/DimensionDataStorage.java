// Stand-in for Minecraft's DimensionDataStorage: <folder>/<name>.dat files.
package net.minecraft.world.level.storage;

import java.io.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final File folder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(File folder) { this.folder = folder; }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            File file = new File(folder, key + ".dat");
            if (!file.exists()) return create.get();
            CompoundTag tag = new CompoundTag();
            try (Reader in = new FileReader(file)) {
                tag.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return load.apply(tag);
        });
    }

    public void save() throws IOException {
        folder.mkdirs();
        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            if (!entry.getValue().isDirty()) continue;
            try (Writer out = new FileWriter(new File(folder, entry.getKey() + ".dat"))) {
                // Writes Properties text, not the compressed NBT Minecraft uses, so neither can
                // read the other's files.
                entry.getValue().m_7176_(new CompoundTag()).store(out, null);
            }
        }
    }
}
