// Stand-in for the game/Forge type net.minecraft.world.Container: a plain replacement holding only what the mod calls.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

public interface Container {
    public default net.minecraft.world.item.ItemStack m_8020_(int p0) { throw new UnsupportedOperationException(); }
}
