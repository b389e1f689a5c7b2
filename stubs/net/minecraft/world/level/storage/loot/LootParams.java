// Stand-in for the game/Forge type net.minecraft.world.level.storage.loot.LootParams: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

/** The builder's parameters are read by the blocks' getDrops; the stand-in's tables read only the level. */
public class LootParams {
    private final ServerLevel level;

    private LootParams(ServerLevel level) { this.level = level; }

    public ServerLevel m_287258_() { return level; }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder m_287286_(LootContextParam<T> p, T value) { params.put(p, value); return this; }

        public <T> Builder m_287289_(LootContextParam<T> p, @Nullable T value) {
            if (value == null) params.remove(p); else params.put(p, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T m_287159_(LootContextParam<T> p) {
            Object v = params.get(p);
            if (v == null) throw new NoSuchElementException(p.toString());
            return (T) v;
        }

        public LootParams create() { return new LootParams(level); }
    }
}
