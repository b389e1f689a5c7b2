// Stand-in for the game/Forge type net.minecraft.world.food.FoodProperties: a plain replacement holding only what the mod calls.
package net.minecraft.world.food;

/**
 * Holds only nutrition, saturation and always-eat; the game's class also keeps meat, fast-food and
 * effect data.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;

    FoodProperties(Builder b) {
        this.nutrition = b.nutrition;
        this.saturationModifier = b.saturationModifier;
        this.canAlwaysEat = b.canAlwaysEat;
    }

    public int m_38744_() { return nutrition; }
    public float m_38745_() { return saturationModifier; }
    public boolean m_38747_() { return canAlwaysEat; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;

        public Builder() { }

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder m_38758_(float saturation) { this.saturationModifier = saturation; return this; }
        public Builder m_38765_() { this.canAlwaysEat = true; return this; }
        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
