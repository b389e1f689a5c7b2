// Stand-in for the game/Forge type net.minecraft.client.renderer.LevelRenderer: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Draws the level into nothing; owns the jukebox tracks playing at block positions. */
public class LevelRenderer {
    public record Notice(BlockPos pos, boolean playing) { }

    private final Minecraft f_109461_;
    private Map<BlockPos, SoundInstance> f_109410_ = new HashMap<>();
    @Nullable
    private ClientLevel f_109465_;
    /** Stand-in: each "a record started/stopped here" notice sent to the entities nearby. */
    public final List<Notice> notices = new ArrayList<>();
    /** Stand-in: block positions marked for re-rendering. */
    public final List<BlockPos> blocksChanged = new ArrayList<>();

    public LevelRenderer(Minecraft minecraft) {
        this.f_109461_ = minecraft;
    }

    /** setLevel */
    public void m_109701_(@Nullable ClientLevel level) {
        this.f_109465_ = level;
    }

    /**
     * Forge's playStreamingMusic: stops the track playing at pos, then (sound given) shows the
     * disc's title and starts the new track there; tells nearby entities either way.
     */
    public void playStreamingMusic(@Nullable SoundEvent sound, BlockPos pos, @Nullable RecordItem musicDiscItem) {
        SoundInstance playing = f_109410_.get(pos);
        if (playing != null) {
            f_109461_.m_91106_().m_120399_(playing);
            f_109410_.remove(pos);
        }
        if (sound != null) {
            if (musicDiscItem != null) {
                f_109461_.f_91065_.m_93055_(musicDiscItem.m_43050_());
            }
            SoundInstance track = SimpleSoundInstance.m_246411_(sound, Vec3.m_82512_(pos));
            f_109410_.put(pos, track);
            f_109461_.m_91106_().m_120367_(track);
        }
        m_109550_(f_109465_, pos, sound != null);
    }

    /** levelEvent: 1011, a jukebox stopped, stops its track through Forge's playStreamingMusic. */
    public void levelEvent(int type, BlockPos pos, int data) {
        if (type == 1011) playStreamingMusic(null, pos, null);
    }

    /** notifyNearbyEntities */
    private void m_109550_(Level level, BlockPos pos, boolean playing) {
        notices.add(new Notice(pos, playing));
    }

    /** Stand-in: the track playing at pos, or null. */
    @Nullable
    public SoundInstance trackAt(BlockPos pos) {
        return f_109410_.get(pos);
    }

    /** addParticle: the particle engine makes it through the provider registered for its type. */
    @Nullable
    public Particle addParticle(ParticleOptions options, boolean force, double x, double y, double z, double xd, double yd, double zd) {
        return f_109461_.f_91061_.m_107370_(options, x, y, z, xd, yd, zd);
    }

    /**
     * Stand-in for the entity pass of renderLevel: every entity of the level except the camera
     * player whose renderer says it is in view is drawn at its place relative to the camera, turned
     * by its interpolated yaw, in the light at its position.
     */
    public void renderEntities(PoseStack pose, MultiBufferSource buffers, float partialTick, double camX, double camY, double camZ) {
        if (f_109465_ == null) return;
        EntityRenderDispatcher dispatcher = f_109461_.m_91290_();
        Frustum frustum = new Frustum(f_109461_.renderDistance());
        frustum.m_113002_(camX, camY, camZ);
        for (Entity entity : f_109465_.entities()) {
            if (entity == f_109461_.f_91074_ || !dispatcher.m_114397_(entity, frustum, camX, camY, camZ)) continue;
            float yaw = Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_());
            dispatcher.m_114384_(entity, entity.m_20185_() - camX, entity.m_20186_() - camY, entity.m_20189_() - camZ, yaw, partialTick,
                    pose, buffers, m_109541_(f_109465_, entity.m_20183_()));
        }
    }

    /**
     * getLightColor: packed sky light (high half) and block light (low half). The stand-in level has
     * no light engine: the sky light is 15 where the sky is visible, else 0, and no block gives light.
     */
    public static int m_109541_(Level level, BlockPos pos) {
        int sky = level.m_45527_(pos) ? 15 : 0;
        return sky << 20;
    }

    /** blockChanged: the section holding pos is rebuilt on the next frame. */
    public void blockChanged(BlockPos pos) {
        blocksChanged.add(pos);
    }
}
