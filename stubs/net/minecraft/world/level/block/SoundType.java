// Stand-in for the game/Forge type net.minecraft.world.level.block.SoundType: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** A block's sound group: volume, pitch and the minecraft:block.<group>.<action> sound ids. */
public class SoundType {
    public static final SoundType f_56740_ = new SoundType("grass");
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56743_ = new SoundType("metal");
    public static final SoundType f_56720_ = new SoundType("nether_ore");
    public static final SoundType f_56712_ = new SoundType("roots");
    public static final SoundType f_154677_ = new SoundType("deepslate");

    private final String group;

    private SoundType(String group) { this.group = group; }

    private SoundEvent event(String action) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", "block." + group + "." + action));
    }

    public float m_56773_() { return 1.0F; }
    public float m_56774_() { return 1.0F; }
    public SoundEvent m_56775_() { return event("break"); }
    public SoundEvent m_56776_() { return event("step"); }
    public SoundEvent m_56777_() { return event("place"); }
    public SoundEvent m_56778_() { return event("hit"); }
    public SoundEvent m_56779_() { return event("fall"); }
}
