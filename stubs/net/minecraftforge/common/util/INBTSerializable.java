// Stand-in for the game/Forge type net.minecraftforge.common.util.INBTSerializable: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.util;

import java.util.*;
import java.util.function.*;

public interface INBTSerializable<T extends net.minecraft.nbt.Tag> {
    public default void deserializeNBT(T p0) { throw new UnsupportedOperationException(); }
    public default T serializeNBT() { throw new UnsupportedOperationException(); }
}
