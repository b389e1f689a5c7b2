/*
 * Holds one entity's glow color as an int, where -1 means no custom color, and writes it to or
 * reads it from a CompoundTag under the key "color".
 */
package net.zenviria.shinerite.capability.glowingcolor;

import net.minecraft.nbt.CompoundTag;

public class GlowingColorImpl implements IGlowingColor {
    private int color = -1; // -1 = no color

    @Override
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean hasCustomColor() {
        // Any value other than -1, including 0, counts as a custom color.
        return color != -1;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("color", color);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        this.color = nbt.m_128451_("color");
    }
}
