// Stand-in for the game/Forge type net.minecraft.world.food.FoodProperties: a plain replacement holding only what the mod calls.
package net.minecraft.world.food;

import java.util.*;
import java.util.function.*;

public class FoodProperties {
    public static class Builder {
        public Builder() { }
        public net.minecraft.world.food.FoodProperties.Builder m_38758_(float p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.food.FoodProperties.Builder m_38760_(int p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.food.FoodProperties.Builder m_38765_() { throw new UnsupportedOperationException(); }
        public Object m_38767_() { throw new UnsupportedOperationException(); }
    }
}
