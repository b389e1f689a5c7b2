// Stand-in for the game/Forge type net.minecraft.world.item.TooltipFlag: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public interface TooltipFlag {
    public default boolean m_7050_() { throw new UnsupportedOperationException(); }
}
