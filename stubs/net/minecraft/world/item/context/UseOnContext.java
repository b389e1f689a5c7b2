// Stand-in for the game/Forge type net.minecraft.world.item.context.UseOnContext: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.context;

import java.util.*;
import java.util.function.*;

public class UseOnContext {
    public net.minecraft.world.item.ItemStack m_43722_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.player.Player m_43723_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.Level m_43725_() { throw new UnsupportedOperationException(); }
    public net.minecraft.core.BlockPos m_8083_() { throw new UnsupportedOperationException(); }
}
