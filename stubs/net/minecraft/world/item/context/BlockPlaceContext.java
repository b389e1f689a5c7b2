// Stand-in for the game/Forge type net.minecraft.world.item.context.BlockPlaceContext: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.context;

import java.util.*;
import java.util.function.*;

public class BlockPlaceContext extends net.minecraft.world.item.context.UseOnContext {
    public net.minecraft.core.Direction m_43719_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.Vec3 m_43720_() { throw new UnsupportedOperationException(); }
    public boolean m_7058_() { throw new UnsupportedOperationException(); }
}
