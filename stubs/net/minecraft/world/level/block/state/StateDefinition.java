// Stand-in for the game/Forge type net.minecraft.world.level.block.state.StateDefinition: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

public class StateDefinition<O, S> {
    public net.minecraft.world.level.block.state.BlockState m_61090_() { throw new UnsupportedOperationException(); }
    public static class Builder<O, S> {
        public void m_61104_(net.minecraft.world.level.block.state.properties.BooleanProperty p0) { throw new UnsupportedOperationException(); }
    }
}
