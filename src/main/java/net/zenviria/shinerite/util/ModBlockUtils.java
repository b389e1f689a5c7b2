/*
 * Static helpers for Shinerite blocks: color math on packed 0xRRGGBB ints, taking one item from a
 * player's or dispenser's stack, dyeing a ShineriteBaseBlockEntity, and spawning particle bursts.
 * The particle methods share one pattern. They unpack the color into float channels from 0 to 1,
 * pick random points across the block's shape bounds or around an entity or hit point, and emit
 * dust or a fixed particle type. Several methods treat a color of -1 as no color: they either
 * return early or use white. Particles are spawned only on a ServerLevel, except in
 * generateClientWaxParticles, which requires a ClientLevel.
 */
package net.zenviria.shinerite.util;

import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Vector3f;

/**
 * Holds no fields, so every method works only from its arguments and the level it is given.
 */
public class ModBlockUtils {
    /**
     * Adds 50 to each channel. For example, 0xF0A010 becomes 0xFFD242: 240 is clamped to 255, 160
     * becomes 210, and 16 becomes 66.
     */
    public static int lightenColor(int color) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
    
        // Clamping keeps each channel within one byte, so it cannot carry into the neighboring
        // channel when the value is repacked.
        r = Math.min(255, r + 50);
        g = Math.min(255, g + 50);
        b = Math.min(255, b + 50);
    
        // The input's top byte is not carried over, so an input of -1 comes back as 0xFFFFFF
        // rather than -1.
        return (r << 16) | (g << 8) | b;
    }
    
    /**
     * Subtracts 50 from each channel. For example, 0x203080 becomes 0x00004E: 32 and 48 floor at
     * 0, and 128 becomes 78.
     */
    public static int darkenColor(int color) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
    
        // Flooring at 0 matters because a negative channel would spread sign bits into the higher
        // channels once it is shifted and ORed.
        r = Math.max(0, r - 50);
        g = Math.max(0, g - 50);
        b = Math.max(0, b - 50);

        return (r << 16) | (g << 8) | b;
    }

    /**
     * A stack for which m_41763_ holds and m_41741_ returns 1 goes through m_41622_, with the
     * player and a callback that passes the player's m_7655_() to m_21190_. Any other stack gets
     * m_41774_(1).
     */
    public static void reduceItemStack(Player player, ItemStack itemstack) {
        if (itemstack.m_41763_() && itemstack.m_41741_() == 1) {
            itemstack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
        } else {
            itemstack.m_41774_(1);
        }
    }

    /**
     * This is the dispenser counterpart of reduceItemStack. m_220157_ receives the level's
     * f_46441_ and null in place of a player, and when it returns true, m_41764_(0) is applied.
     * The same stack object that came in is returned.
     */
    public static ItemStack reduceDispenserItemStack(BlockSource source, ItemStack itemstack) {
        if (itemstack.m_41763_() && itemstack.m_41741_() == 1) {
            if (itemstack.m_220157_(1, source.m_7727_().f_46441_, null)) {
                itemstack.m_41764_(0);
            }
        } else {
            itemstack.m_41774_(1);
        }
        return itemstack;
    }

    /**
     * Emits five dust particles of size 1.0 above the block, centered at x+0.5, y+1.0 and z+0.5. A
     * color of 0xFF8000 gives channels 1.0, about 0.502 and 0.0.
     */
    public static void generateDustParticles(Level world, BlockPos pos, int color) {
        if (world instanceof ServerLevel serverLevel) {
            float r = ((color >> 16) & 0xFF) / 255.0f;
            float g = ((color >> 8) & 0xFF) / 255.0f;
            float b = (color & 0xFF) / 255.0f;
            
            serverLevel.m_8767_(new DustParticleOptions(new Vector3f(r, g, b), 1.0f), 
                pos.m_123341_() + 0.5, 
                pos.m_123342_() + 1.0, 
                pos.m_123343_() + 0.5, 
                5,
                0.3, 0.3, 0.3, 
                0.05);
        }
    }

    /**
     * Emits 20 particles of type f_175828_ at random points inside the box that m_82400_(0.2)
     * returns for the shape's m_83215_ bounds.
     */
    public static void generateWaxParticles(Level world, BlockPos pos, BlockState state, RandomSource random) {
        if (world instanceof ServerLevel serverWorld) {
            VoxelShape shape = state.m_60808_(world, pos);
            AABB aabb = shape.m_83215_().m_82400_(0.2);
            for (int i = 0; i < 20; i++) {
                // Each coordinate is the block position plus one box field plus a random fraction
                // of the gap to its paired field. A random value of 0.5 therefore lands midway
                // between the pair.
                double x = pos.m_123341_() + aabb.f_82288_ + random.m_188500_() * (aabb.f_82291_ - aabb.f_82288_);
                double y = pos.m_123342_() + aabb.f_82289_ + random.m_188500_() * (aabb.f_82292_ - aabb.f_82289_);
                double z = pos.m_123343_() + aabb.f_82290_ + random.m_188500_() * (aabb.f_82293_ - aabb.f_82290_);
                // Subtracting 0.5 centers the random value on zero before scaling. So 0.75 gives
                // 0.005 and 0.25 gives -0.005.
                double xSpeed = (random.m_188500_() - 0.5) * 0.02;
                double ySpeed = (random.m_188500_() - 0.5) * 0.02;
                double zSpeed = (random.m_188500_() - 0.5) * 0.02;
                serverWorld.m_8767_(ParticleTypes.f_175828_, 
                    x, y, z, 
                    1, 
                    xSpeed, ySpeed, zSpeed, 
                    0.25);
            }
        }
    }

    /**
     * Matches generateWaxParticles step for step, except that it uses particle type f_175829_.
     */
    public static void generateWaxRemovalParticles(Level world, BlockPos pos, BlockState state, RandomSource random) {
        if (world instanceof ServerLevel serverWorld) {
            VoxelShape shape = state.m_60808_(world, pos);
            AABB aabb = shape.m_83215_().m_82400_(0.2);
            for (int i = 0; i < 20; i++) {
                double x = pos.m_123341_() + aabb.f_82288_ + random.m_188500_() * (aabb.f_82291_ - aabb.f_82288_);
                double y = pos.m_123342_() + aabb.f_82289_ + random.m_188500_() * (aabb.f_82292_ - aabb.f_82289_);
                double z = pos.m_123343_() + aabb.f_82290_ + random.m_188500_() * (aabb.f_82293_ - aabb.f_82290_);
                double xSpeed = (random.m_188500_() - 0.5) * 0.02;
                double ySpeed = (random.m_188500_() - 0.5) * 0.02;
                double zSpeed = (random.m_188500_() - 0.5) * 0.02;
                serverWorld.m_8767_(ParticleTypes.f_175829_, 
                    x, y, z, 
                    1, 
                    xSpeed, ySpeed, zSpeed, 
                    0.25);
            }
        }
    }

    /**
     * Acts only when the block entity at pos is a ShineriteBaseBlockEntity; otherwise it changes
     * nothing, plays no sound and spawns no particles. It stores the color, calls m_6596_, then
     * calls m_7260_ with the same state as both old and new and flag 3, and plays a sound with a
     * null player argument.
     */
    public static void applyDye(Level world, BlockPos pos, BlockState state, int color) {
        if (world.m_7702_(pos) instanceof ShineriteBaseBlockEntity blockEntity) {
            blockEntity.setColor(color);
            blockEntity.m_6596_();
            world.m_7260_(pos, state, state, 3);
            world.m_5594_(null, pos, SoundEvents.f_144133_, SoundSource.BLOCKS, 1.0F, 1.0F);
    
            // The color, m_6596_, m_7260_ and the sound happen on any level; only this particle
            // burst is limited to the server.
            if (world instanceof ServerLevel serverWorld) {
                VoxelShape shape = state.m_60808_(world, pos);
                // Uses a 0.25 margin here, where the other shape-based bursts use 0.2.
                AABB aabb = shape.m_83215_().m_82400_(0.25);
                RandomSource random = serverWorld.f_46441_;
                // Channels are computed once before the loop, and each of the 50 particles gets
                // its own DustParticleOptions built from them.
                float[] colorComponents = {
                    ((color >> 16) & 0xFF) / 255.0f,
                    ((color >> 8) & 0xFF) / 255.0f,
                    (color & 0xFF) / 255.0f
                };
                for (int i = 0; i < 50; i++) {
                    double x = pos.m_123341_() + aabb.f_82288_ + random.m_188500_() * (aabb.f_82291_ - aabb.f_82288_);
                    double y = pos.m_123342_() + aabb.f_82289_ + random.m_188500_() * (aabb.f_82292_ - aabb.f_82289_);
                    double z = pos.m_123343_() + aabb.f_82290_ + random.m_188500_() * (aabb.f_82293_ - aabb.f_82290_);
                    // Every particle gets the same 0.0, 0.1, 0.0 values and a final 0.0, unlike
                    // the randomized speeds in the wax bursts.
                    serverWorld.m_8767_(new DustParticleOptions(new Vector3f(colorComponents[0], colorComponents[1], colorComponents[2]), 1.0f), 
                        x, y, z, 
                        1, 
                        0.0, 0.1, 0.0,
                        0.0);
                }
            }
        }
    }

    /**
     * This is the client variant. It emits 15 particles with speeds scaled by 0.05, one at a time
     * through m_7106_, which takes no count. It draws values from the caller's random, not the
     * level's.
     */
    public static void generateClientWaxParticles(Level world, BlockPos pos, BlockState state, RandomSource random) {
        if (world instanceof ClientLevel clientLevel) {
            VoxelShape shape = state.m_60808_(clientLevel, pos);
            AABB aabb = shape.m_83215_().m_82400_(0.2);
            for (int i = 0; i < 15; i++) {
                double x = pos.m_123341_() + aabb.f_82288_ + random.m_188500_() * (aabb.f_82291_ - aabb.f_82288_);
                double y = pos.m_123342_() + aabb.f_82289_ + random.m_188500_() * (aabb.f_82292_ - aabb.f_82289_);
                double z = pos.m_123343_() + aabb.f_82290_ + random.m_188500_() * (aabb.f_82293_ - aabb.f_82290_);
                double xSpeed = (random.m_188500_() - 0.5) * 0.05;
                double ySpeed = (random.m_188500_() - 0.5) * 0.05;
                double zSpeed = (random.m_188500_() - 0.5) * 0.05;
                clientLevel.m_7106_(ParticleTypes.f_175828_, x, y, z, xSpeed, ySpeed, zSpeed);
            }
        }
    }

    /**
     * Returns before any work when color is -1. particleCount sets the loop count directly, so
     * zero or a negative count emits nothing. Every random value comes from the level's f_46441_.
     */
    public static void generateBlockTransitionParticles(ServerLevel serverLevel, BlockPos pos, BlockState state, int color, int particleCount, float particleSize) {
        if (color == -1) {
            return;
        }
        float red = ((color >> 16) & 0xFF) / 255.0f;
        float green = ((color >> 8) & 0xFF) / 255.0f;
        float blue = (color & 0xFF) / 255.0f;
        VoxelShape shape = state.m_60808_(serverLevel, pos);
        AABB aabb = shape.m_83215_().m_82400_(0.2);
        for (int i = 0; i < particleCount; i++) {
            double x = pos.m_123341_() + aabb.f_82288_ + serverLevel.f_46441_.m_188500_() * (aabb.f_82291_ - aabb.f_82288_);
            double y = pos.m_123342_() + aabb.f_82289_ + serverLevel.f_46441_.m_188500_() * (aabb.f_82292_ - aabb.f_82289_);
            double z = pos.m_123343_() + aabb.f_82290_ + serverLevel.f_46441_.m_188500_() * (aabb.f_82293_ - aabb.f_82290_);
            // A random value of 0.8 gives (0.8 - 0.5) * 0.1 = 0.03.
            double xSpeed = (serverLevel.f_46441_.m_188500_() - 0.5) * 0.1;
            double ySpeed = (serverLevel.f_46441_.m_188500_() - 0.5) * 0.1;
            double zSpeed = (serverLevel.f_46441_.m_188500_() - 0.5) * 0.1;
            
            serverLevel.m_8767_(new DustParticleOptions(new Vector3f(red, green, blue), particleSize), 
                x, y, z,
                0,
                xSpeed, ySpeed, zSpeed,
                1.0);
        }
    }

    /**
     * The color arrives as a ready Vector3f of channels rather than a packed int, and that one
     * instance goes into every particle's DustParticleOptions. The burst is fixed at 20 particles
     * of size 1.5.
     */
    public static void generateDispenserDustParticles(Level world, BlockPos pos, BlockState state, Vector3f color) {
        if (world instanceof ServerLevel serverLevel) {
            VoxelShape shape = state.m_60808_(serverLevel, pos);
            AABB aabb = shape.m_83215_().m_82400_(0.2);
            RandomSource random = serverLevel.f_46441_;
            
            int particleCount = 20;
            float particleSize = 1.5f;
            
            for (int i = 0; i < particleCount; i++) {
                double x = pos.m_123341_() + aabb.f_82288_ + random.m_188500_() * (aabb.f_82291_ - aabb.f_82288_);
                double y = pos.m_123342_() + aabb.f_82289_ + random.m_188500_() * (aabb.f_82292_ - aabb.f_82289_);
                double z = pos.m_123343_() + aabb.f_82290_ + random.m_188500_() * (aabb.f_82293_ - aabb.f_82290_);

                double xSpeed = (random.m_188500_() - 0.5) * 0.1;
                double ySpeed = (random.m_188500_() - 0.5) * 0.1;
                double zSpeed = (random.m_188500_() - 0.5) * 0.1;

                serverLevel.m_8767_(new DustParticleOptions(color, particleSize), 
                    x, y, z,
                    0,
                    xSpeed, ySpeed, zSpeed,
                    1.0);
            }
        }
    }

    /**
     * Emits three dust particles of size 1.2 around the entity. X and Z are offset by a random
     * value minus 0.5, and Y sits 0.1 above m_20186_(). It skips all of this when color is -1.
     */
    public static void generateRunningEffectParticles(ServerLevel serverLevel, Entity entity, int color) {
        if (color == -1) {
            return;
        }
        float red = ((color >> 16) & 0xFF) / 255.0f;
        float green = ((color >> 8) & 0xFF) / 255.0f;
        float blue = (color & 0xFF) / 255.0f;
        float particleSize = 1.2f;
        int particleCount = 3;

        for (int i = 0; i < particleCount; i++) {
            double velocityX = (serverLevel.f_46441_.m_188500_() - 0.5) * 0.1;
            // Unlike X and Z, the Y velocity is not shifted by 0.5, so it keeps the sign of the
            // random value.
            double velocityY = serverLevel.f_46441_.m_188500_() * 0.1;
            double velocityZ = (serverLevel.f_46441_.m_188500_() - 0.5) * 0.1;
            serverLevel.m_8767_(new DustParticleOptions(new Vector3f(red, green, blue), particleSize), 
                entity.m_20185_() + (serverLevel.f_46441_.m_188500_() - 0.5),
                entity.m_20186_() + 0.1, 
                entity.m_20189_() + (serverLevel.f_46441_.m_188500_() - 0.5),
                0,
                velocityX, velocityY, velocityZ,
                1.0);
        }
    }

    /**
     * Here -1 gives white, with every channel at 1.0, instead of returning early as the other
     * packed-color bursts do.
     */
    public static void generateProjectileHitParticles(ServerLevel serverLevel, Vec3 hitLocation, int color) {
        float red, green, blue;
        if (color == -1) {
            red = green = blue = 1.0f;
        } else {
            red = ((color >> 16) & 0xFF) / 255.0f;
            green = ((color >> 8) & 0xFF) / 255.0f;
            blue = (color & 0xFF) / 255.0f;
        }
        float particleSize = 1.5f;
        int particleCount = 20;
        for (int i = 0; i < particleCount; i++) {
            // Each particle gets a random heading and a horizontal speed between 0.05 and 0.2
            // along it. For example, angle value 0.25 gives π/2 and speed value 0.5 gives 0.125,
            // so velocityX is about 0 and velocityZ is 0.125.
            double angle = serverLevel.f_46441_.m_188500_() * 2 * Math.PI;
            double speed = serverLevel.f_46441_.m_188500_() * 0.15 + 0.05;
            
            double velocityX = Math.cos(angle) * speed;
            // A random value of 0.5 gives 0.5 * 0.2 + 0.1 = 0.2.
            double velocityY = serverLevel.f_46441_.m_188500_() * 0.2 + 0.1;
            double velocityZ = Math.sin(angle) * speed;
            
            serverLevel.m_8767_(new DustParticleOptions(new Vector3f(red, green, blue), particleSize),
                hitLocation.m_7096_(), hitLocation.m_7098_(), hitLocation.m_7094_(),
                0,
                velocityX, velocityY, velocityZ,
                1.0);
        }
    }

    /**
     * The particle count comes from numberOfParticles. Each particle sits exactly at m_20186_()
     * height, and it skips when color is -1.
     */
    public static void generateLandingEffectParticles(ServerLevel serverLevel, LivingEntity entity, int color, int numberOfParticles) {
        if (color == -1) {
            return;
        }
        float red = ((color >> 16) & 0xFF) / 255.0f;
        float green = ((color >> 8) & 0xFF) / 255.0f;
        float blue = (color & 0xFF) / 255.0f;
        float particleSize = 1.5f;

        for (int i = 0; i < numberOfParticles; i++) {
            double velocityX = (serverLevel.f_46441_.m_188500_() - 0.5) * 0.1;
            double velocityY = serverLevel.f_46441_.m_188500_() * 0.1;
            double velocityZ = (serverLevel.f_46441_.m_188500_() - 0.5) * 0.1;
            // The offsets are (random - 0.5) * 0.5, so 0.9 gives 0.2 and 0.1 gives -0.2.
            double offsetX = (serverLevel.f_46441_.m_188500_() - 0.5) * 0.5;
            double offsetZ = (serverLevel.f_46441_.m_188500_() - 0.5) * 0.5;
            serverLevel.m_8767_(new DustParticleOptions(new Vector3f(red, green, blue), particleSize), 
                entity.m_20185_() + offsetX,
                entity.m_20186_(),
                entity.m_20189_() + offsetZ,
                0,
                velocityX, velocityY, velocityZ,
                1.0);
        }
    }

    /**
     * Mixes an optional base color with the dye's color by averaging the channels. It then
     * rescales the result so its brightest channel equals the mean of each input's brightest
     * channel.
     */
    public static int calculateDyeColor(int baseColor, DyeItem dyeItem) {
        int[] combinedColors = new int[3];
        int maxColor = 0;
        int colorCount = 0;
        
        // A base of -1 means there is no base color, so only the dye contributes and colorCount
        // stays 1.
        if (baseColor != -1) {
            float r = ((baseColor >> 16) & 0xFF) / 255.0f;
            float g = ((baseColor >> 8) & 0xFF) / 255.0f;
            float b = (baseColor & 0xFF) / 255.0f;
            
            // The compound assignment truncates the float product to int. maxColor sums each
            // input's brightest channel.
            maxColor += Math.max(r, Math.max(g, b)) * 255;
            
            // Base channels make a round trip through 0-to-1 floats and are truncated back into
            // the int sums by compound assignment.
            combinedColors[0] += r * 255;
            combinedColors[1] += g * 255;
            combinedColors[2] += b * 255;
            
            colorCount++;
        }
    
        // The dye's float components from m_41089_().m_41068_() are scaled to 0–255 and truncated,
        // so 0.5 becomes 127.
        float[] colorComponents = dyeItem.m_41089_().m_41068_();
        int r = (int)(colorComponents[0] * 255);
        int g = (int)(colorComponents[1] * 255);
        int b = (int)(colorComponents[2] * 255);
        
        maxColor += Math.max(r, Math.max(g, b));
        
        combinedColors[0] += r;
        combinedColors[1] += g;
        combinedColors[2] += b;
        
        colorCount++;
        
        // Integer division averages each channel over one or two inputs and truncates.
        r = combinedColors[0] / colorCount;
        g = combinedColors[1] / colorCount;
        b = combinedColors[2] / colorCount;
        
        // For example, base 0xFF0000 with dye components 0, 0, 1 gives sums 255, 0, 255. That
        // makes maxColor 510, averages 127, 0, 127, avgColor 255 and maxValue 127. Scaling then
        // produces 255, 0, 255, which is 0xFF00FF.
        float avgColor = (float)maxColor / colorCount;
        float maxValue = Math.max(r, Math.max(g, b));
        // If every averaged channel is 0, maxValue is 0 and the float division yields NaN. The int
        // cast turns NaN into 0, so the result is black.
        r = (int)(r * avgColor / maxValue);
        g = (int)(g * avgColor / maxValue);
        b = (int)(b * avgColor / maxValue);
        
        return (r << 16) | (g << 8) | b;
    }
}
