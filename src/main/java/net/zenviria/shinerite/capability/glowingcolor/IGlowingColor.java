/*
 * Declares the glow color contract: set, read, test for a custom value, and convert to and from a
 * CompoundTag.
 */
package net.zenviria.shinerite.capability.glowingcolor;

import net.minecraft.nbt.CompoundTag;

public interface IGlowingColor {
    void setColor(int color);
    int getColor();
    boolean hasCustomColor();

    CompoundTag serializeNBT();
    void deserializeNBT(CompoundTag nbt);
}
