// Stand-in for the game/Forge type net.minecraft.world.level.block.state.BlockBehaviour: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) { this.f_60439_ = properties; }

    public Properties properties() { return f_60439_; }

    /**
     * Only XZ exists here, while the game's OffsetType also has NONE and XYZ, so code that names
     * either of those will not compile against this stub.
     */
    public enum OffsetType { XZ }

    @FunctionalInterface
    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        public float destroyTime;
        public float explosionResistance;
        public boolean hasCollision = true;
        public boolean canOcclude = true;
        public boolean requiresCorrectToolForDrops;
        public boolean replaceable;
        public boolean isAir;
        public boolean noLootTable;
        public SoundType soundType = SoundType.f_56742_;
        public PushReaction pushReaction = PushReaction.NORMAL;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60966_() { return m_60978_(0.0F); }
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        public Properties m_60918_(SoundType s) { soundType = s; return this; }
        public Properties m_278166_(PushReaction r) { pushReaction = r; return this; }
        public Properties m_280170_() { replaceable = true; return this; }
        public Properties m_222994_() { noLootTable = true; return this; }
        public Properties air() { isAir = true; return this; }

        // The stand-in has no light, offsets, map, note blocks, lava or redstone: these are taken and not kept.
        public Properties m_60953_(ToIntFunction<BlockState> f) { return this; }
        public Properties m_222979_(OffsetType t) { return this; }
        public Properties m_284180_(MapColor c) { return this; }
        public Properties m_280658_(NoteBlockInstrument i) { return this; }
        public Properties m_278183_() { return this; }
        public Properties m_60924_(StatePredicate p) { return this; }
        public Properties m_60982_(StatePredicate p) { return this; }
    }
}
