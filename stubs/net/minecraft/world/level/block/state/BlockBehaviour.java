// Stand-in for the game/Forge type net.minecraft.world.level.block.state.BlockBehaviour: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

public class BlockBehaviour {
    public enum OffsetType {
        XZ;
    }
    public static class Properties {
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_222979_(net.minecraft.world.level.block.state.BlockBehaviour.OffsetType p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_278166_(net.minecraft.world.level.material.PushReaction p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_278183_() { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_284180_(net.minecraft.world.level.material.MapColor p0) { throw new UnsupportedOperationException(); }
        public static net.minecraft.world.level.block.state.BlockBehaviour.Properties m_284310_() { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_60910_() { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_60913_(float p0, float p1) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_60913_(float p0, int p1) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_60918_(net.minecraft.world.level.block.SoundType p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_60924_(net.minecraft.world.level.block.state.BlockBehaviour.StatePredicate p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_60953_(ToIntFunction<net.minecraft.world.level.block.state.BlockState> p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_60955_() { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_60966_() { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_60978_(float p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_60978_(int p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_60982_(net.minecraft.world.level.block.state.BlockBehaviour.StatePredicate p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockBehaviour.Properties m_60999_() { throw new UnsupportedOperationException(); }
    }
    public interface StatePredicate {
    }
}
