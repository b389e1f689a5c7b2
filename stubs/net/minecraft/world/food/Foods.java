// Stand-in for the game/Forge type net.minecraft.world.food.Foods: a plain replacement holding only what the mod calls.
package net.minecraft.world.food;

/** The vanilla food values the stand-in's items use. */
public class Foods {
    public static final FoodProperties SUSPICIOUS_STEW = new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38765_().m_38767_();
    public static final FoodProperties GLOW_BERRIES = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_();
}
