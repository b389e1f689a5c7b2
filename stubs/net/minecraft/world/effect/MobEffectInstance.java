// Stand-in for the game/Forge type net.minecraft.world.effect.MobEffectInstance: a plain replacement holding only what the mod calls.
package net.minecraft.world.effect;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    public static final int INFINITE_DURATION = -1;

    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }
    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    public boolean m_19571_() { return ambient; }
    public boolean m_19572_() { return visible; }
    public boolean m_19575_() { return showIcon; }
    public MobEffect getEffect() { return m_19544_(); }
    public int getDuration() { return m_19557_(); }
    public int getAmplifier() { return m_19564_(); }
    public boolean isAmbient() { return m_19571_(); }
    public boolean isVisible() { return m_19572_(); }
    public boolean showIcon() { return m_19575_(); }

    /** isInfiniteDuration */
    public boolean m_267633_() { return duration == INFINITE_DURATION; }
    public String m_19576_() { return effect.m_19481_(); }

    /** update: a stronger or (same strength) longer instance replaces this one's values */
    public boolean m_19558_(MobEffectInstance other) {
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && (other.m_267633_() || !m_267633_() && other.duration > duration)) {
            duration = other.duration;
            changed = true;
        }
        if (!other.ambient && ambient || changed) { ambient = other.ambient; changed = true; }
        if (other.visible != visible) { visible = other.visible; changed = true; }
        if (other.showIcon != showIcon) { showIcon = other.showIcon; changed = true; }
        return changed;
    }

    /** tick: applies the effect when its interval comes round and counts down; false once it has run out */
    public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
        // onUpdate is never run here; the game runs it when a hidden effect takes over. Durations
        // below -1 also keep ticking here, where the game counts them as ended.
        if (duration != 0) {
            int time = m_267633_() ? entity.f_19797_ : duration;
            if (effect.m_6584_(time, amplifier)) effect.m_6742_(entity, amplifier);
            if (!m_267633_()) --duration;
        }
        return duration != 0;
    }

    /** save */
    public CompoundTag m_19555_(CompoundTag tag) {
        tag.m_128359_("forge:id", String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(effect)));
        tag.m_128344_("Amplifier", (byte) amplifier);
        tag.m_128405_("Duration", duration);
        tag.m_128379_("Ambient", ambient);
        tag.m_128379_("ShowParticles", visible);
        tag.m_128379_("ShowIcon", showIcon);
        return tag;
    }
    public CompoundTag save(CompoundTag tag) { return m_19555_(tag); }

    /** load: null when the effect id is unknown */
    public static MobEffectInstance m_19560_(CompoundTag tag) {
        if (!tag.m_128425_("forge:id", Tag.TAG_STRING)) return null;
        ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("forge:id"));
        MobEffect effect = id == null ? null : ForgeRegistries.MOB_EFFECTS.getValue(id);
        if (effect == null) return null;
        boolean visible = !tag.m_128425_("ShowParticles", Tag.TAG_BYTE) || tag.m_128471_("ShowParticles");
        boolean showIcon = tag.m_128425_("ShowIcon", Tag.TAG_BYTE) ? tag.m_128471_("ShowIcon") : visible;
        return new MobEffectInstance(effect, tag.m_128451_("Duration"), Math.max(0, tag.m_128445_("Amplifier")), tag.m_128471_("Ambient"), visible, showIcon);
    }
    public static MobEffectInstance load(CompoundTag tag) { return m_19560_(tag); }

    @Override public boolean equals(Object o) {
        return o instanceof MobEffectInstance m && m.effect == effect && m.duration == duration && m.amplifier == amplifier && m.ambient == ambient;
    }
    @Override public int hashCode() { return Objects.hash(effect, duration, amplifier, ambient); }
    /**
     * Orders by duration alone, so an infinite -1 sorts first; the game also orders by ambient,
     * infinite duration and the effect's sort order.
     */
    @Override public int compareTo(MobEffectInstance o) { return Integer.compare(duration, o.duration); }
    @Override public String toString() { return m_19576_() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration; }
}
