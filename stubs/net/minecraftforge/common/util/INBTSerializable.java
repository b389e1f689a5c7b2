// Stand-in for the game/Forge type net.minecraftforge.common.util.INBTSerializable: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.util;

public interface INBTSerializable<T extends net.minecraft.nbt.Tag> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
