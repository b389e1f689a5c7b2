// Stand-in for the game/Forge type net.minecraft.world.entity.Entity: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public class Entity implements net.minecraft.world.level.entity.EntityAccess, net.minecraftforge.common.capabilities.ICapabilityProvider {
    public void m_146915_(boolean p0) { throw new UnsupportedOperationException(); }
    public int m_19879_() { throw new UnsupportedOperationException(); }
    public boolean m_20072_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.Vec3 m_20182_() { throw new UnsupportedOperationException(); }
    public net.minecraft.core.BlockPos m_20183_() { throw new UnsupportedOperationException(); }
    public double m_20185_() { throw new UnsupportedOperationException(); }
    public double m_20186_() { throw new UnsupportedOperationException(); }
    public double m_20189_() { throw new UnsupportedOperationException(); }
    public float m_20192_() { throw new UnsupportedOperationException(); }
    public float m_20206_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.Level m_9236_() { throw new UnsupportedOperationException(); }
}
