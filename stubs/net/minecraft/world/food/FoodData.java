// Stand-in for the game/Forge type net.minecraft.world.food.FoodData: a plain replacement holding only what the mod calls.
package net.minecraft.world.food;

/** A player's hunger: food level and exhaustion. */
public class FoodData {
    private int foodLevel = 20;
    private float exhaustionLevel;

    /** eat: adds the food, capped as in the game. */
    public void m_38707_(int nutrition, float saturationModifier) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
    }

    /** addExhaustion */
    public void m_38703_(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F); }

    /** needsFood */
    public boolean m_38721_() { return foodLevel < 20; }
}
