// Stand-in for the game/Forge type net.minecraft.world.entity.ExperienceOrb: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.f_20570_, level);
        m_6034_(x, y, z);
        this.value = value;
    }

    public int m_20801_() { return value; }

    /** playerTouch: the player takes the orb's experience. */
    @Override
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_) return;
        player.m_6756_(value);
        m_146870_();
    }
}
