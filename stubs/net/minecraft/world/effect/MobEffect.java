// Stand-in for the game/Forge type net.minecraft.world.effect.MobEffect: a plain replacement holding only what the mod calls.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** applyEffectTick: the per-tick work of regeneration, poison, wither, hunger and the instant heal/harm */
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_) {
            if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F);
        } else if (this == MobEffects.f_19614_) {
            if (entity.m_21223_() > 1.0F) entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
        } else if (this == MobEffects.f_19615_) {
            // Wither hurts with the magic source here; the game uses its own wither damage source.
            entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
        } else if (this == MobEffects.f_19612_ && entity instanceof Player p) {
            p.m_36399_(0.005F * (amplifier + 1));
        } else if (this == MobEffects.f_19601_ && !entity.m_21222_() || this == MobEffects.f_19602_ && entity.m_21222_()) {
            entity.m_5634_(Math.max(4 << amplifier, 0));
        } else if (this == MobEffects.f_19602_ || this == MobEffects.f_19601_) {
            entity.m_6469_(entity.m_269291_().m_269425_(), 6 << amplifier);
        }
    }

    /** applyInstantenousEffect: heal or harm scaled by the splash distance (undead inverted) */
    public void m_19461_(Entity source, Entity indirectSource, LivingEntity target, int amplifier, double scale) {
        boolean heal = this == MobEffects.f_19601_ ^ target.m_21222_();
        if (this == MobEffects.f_19601_ || this == MobEffects.f_19602_) {
            if (heal) target.m_5634_((float) (int) (scale * (4 << amplifier) + 0.5D));
            else target.m_6469_(source == null ? target.m_269291_().m_269425_() : target.m_269291_().m_269104_(source, indirectSource), (float) (int) (scale * (6 << amplifier) + 0.5D));
        } else {
            m_6742_(target, amplifier);
        }
    }

    /** isDurationEffectTick */
    public boolean m_6584_(int duration, int amplifier) {
        int interval;
        if (this == MobEffects.f_19605_) interval = 50 >> amplifier;
        else if (this == MobEffects.f_19614_) interval = 25 >> amplifier;
        else if (this == MobEffects.f_19615_) interval = 40 >> amplifier;
        else return this == MobEffects.f_19612_;
        return interval <= 0 || duration % interval == 0;
    }

    /** isInstantenous */
    public boolean m_8093_() { return false; }

    /** getDescriptionId: effect.<namespace>.<path> */
    public String m_19481_() {
        if (descriptionId == null) {
            ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(this);
            // An unregistered effect gives effect.unregistered here and a slash in the path is
            // kept; the game gives effect.unregistered_sadface and turns slashes into dots.
            descriptionId = id == null ? "effect.unregistered" : "effect." + id.m_135827_() + "." + id.m_135815_();
        }
        return descriptionId;
    }

    /** getDisplayName */
    public Component m_19482_() { return Component.m_237115_(m_19481_()); }

    /** getColor */
    public int m_19484_() { return color; }

    /** isBeneficial */
    public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; }

    @Override public String toString() { return m_19481_(); }
}
