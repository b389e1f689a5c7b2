// Stand-in for the game/Forge type net.minecraft.world.food.FoodData: a plain replacement holding only what the mod calls.
package net.minecraft.world.food;

/** A player's hunger: food level, saturation and exhaustion. */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;

    /** eat: adds the food and saturation, each capped as in the game. */
    public void m_38707_(int nutrition, float saturationModifier) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    /** addExhaustion */
    public void m_38703_(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F); }

    public int m_38702_() { return foodLevel; }
    public float m_38722_() { return saturationLevel; }
    /** needsFood */
    public boolean m_38721_() { return foodLevel < 20; }
}
