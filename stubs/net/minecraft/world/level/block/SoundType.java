// Stand-in for the game/Forge type net.minecraft.world.level.block.SoundType: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** A block's sound group: volume, pitch and its minecraft:block.<group>.place sound. */
public class SoundType {
    public static final SoundType f_56740_ = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType f_56742_ = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType f_56743_ = new SoundType("metal", 1.0F, 1.5F);
    public static final SoundType f_56720_ = new SoundType("nether_ore", 1.0F, 1.0F);
    public static final SoundType f_56712_ = new SoundType("roots", 1.0F, 1.0F);
    public static final SoundType f_154677_ = new SoundType("deepslate", 1.0F, 1.0F);

    private final String group;
    private final float volume, pitch;

    private SoundType(String group, float volume, float pitch) { this.group = group; this.volume = volume; this.pitch = pitch; }

    public float m_56773_() { return volume; }
    public float m_56774_() { return pitch; }
    public SoundEvent m_56777_() { return SoundEvent.m_262824_(new ResourceLocation("minecraft", "block." + group + ".place")); }
}
