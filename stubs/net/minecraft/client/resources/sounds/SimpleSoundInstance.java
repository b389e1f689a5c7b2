// Stand-in for the game/Forge type net.minecraft.client.resources.sounds.SimpleSoundInstance: a plain replacement holding only what the mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

/** A sound to play once at a place; the stand-in keeps what it was asked to play, where and how loud. */
public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;
    private final SoundSource source;
    private final float volume;
    private final double x, y, z;

    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, double x, double y, double z) {
        this.location = sound.m_11660_();
        this.source = source;
        this.volume = volume;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** forRecord: a jukebox track at the given position (records source, volume 4). */
    public static SimpleSoundInstance m_246411_(SoundEvent sound, Vec3 pos) {
        return new SimpleSoundInstance(sound, SoundSource.RECORDS, 4.0F, pos.m_7096_(), pos.m_7098_(), pos.m_7094_());
    }

    @Override
    public ResourceLocation m_7904_() { return location; }

    @Override
    public String toString() { return location + " (" + source + ", volume " + volume + ") at " + x + ", " + y + ", " + z; }
}
