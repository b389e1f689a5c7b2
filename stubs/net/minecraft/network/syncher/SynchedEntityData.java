// Stand-in for the game/Forge type net.minecraft.network.syncher.SynchedEntityData: a plain replacement holding only what the mod calls.
package net.minecraft.network.syncher;

import net.minecraft.world.entity.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/** An entity's synced values by id, each with the value it was defined with and a dirty flag. */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ENTITY_ID_POOL = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new TreeMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId: the next free id in clazz's line of entity classes (a subclass continues after its parents). */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        synchronized (ENTITY_ID_POOL) {
            int id = 0;
            if (ENTITY_ID_POOL.containsKey(clazz)) {
                id = ENTITY_ID_POOL.get(clazz) + 1;
            } else {
                for (Class<?> c = clazz.getSuperclass(); c != null && c != Object.class; c = c.getSuperclass()) {
                    if (ENTITY_ID_POOL.containsKey(c)) {
                        id = ENTITY_ID_POOL.get(c) + 1;
                        break;
                    }
                }
            }
            if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
            ENTITY_ID_POOL.put(clazz, id);
            return serializer.m_135021_(id);
        }
    }

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (items.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        items.put(key.m_135015_(), new DataItem<>(key, value));
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        DataItem<?> item = items.get(key.m_135015_());
        if (item == null) throw new IllegalArgumentException("Unknown data id " + key.m_135015_());
        return (T) item.value;
    }

    /** set: a changed value is marked dirty and the entity told (onSyncedDataUpdated). */
    @SuppressWarnings("unchecked")
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_135370_(key);
        DataItem<T> item = (DataItem<T>) items.get(key.m_135015_());
        if (!Objects.equals(value, item.value)) {
            item.value = value;
            item.dirty = true;
            entity.m_7350_(key);
        }
    }

    /** packDirty: copies of the values set since the last call, or null. */
    public List<DataValue<?>> m_135378_() {
        List<DataValue<?>> out = null;
        for (DataItem<?> item : items.values()) {
            if (!item.dirty) continue;
            item.dirty = false;
            if (out == null) out = new ArrayList<>();
            out.add(item.pack());
        }
        return out;
    }

    /** getNonDefaultValues: copies of every value that differs from its defined one, or null when none does. */
    public List<DataValue<?>> m_252804_() {
        List<DataValue<?>> out = null;
        for (DataItem<?> item : items.values()) {
            if (Objects.equals(item.initialValue, item.value)) continue;
            if (out == null) out = new ArrayList<>();
            out.add(item.pack());
        }
        return out;
    }

    /** assignValues: what a client does with a received packet; the entity is told of each value. */
    @SuppressWarnings("unchecked")
    public void m_135356_(List<DataValue<?>> values) {
        for (DataValue<?> v : values) {
            DataItem<Object> item = (DataItem<Object>) items.get(v.id());
            if (item == null) continue;
            item.value = v.value();
            entity.m_7350_(item.accessor);
        }
    }

    private static class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        final T initialValue;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.initialValue = value;
            this.value = value;
        }

        DataValue<T> pack() {
            return new DataValue<>(accessor.m_135015_(), accessor.m_135016_().m_7020_(value));
        }
    }

    public record DataValue<T>(int id, T value) {
    }
}
