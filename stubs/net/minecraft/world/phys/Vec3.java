// Stand-in for the game/Forge type net.minecraft.world.phys.Vec3: a plain replacement holding only what the mod calls.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public class Vec3 implements net.minecraft.core.Position {
    public Vec3(double p0, double p1, double p2) { }
    public double f_82479_;
    public double f_82480_;
    public double f_82481_;
    public net.minecraft.world.phys.Vec3 m_272010_(net.minecraft.util.RandomSource p0, float p1) { throw new UnsupportedOperationException(); }
    public static net.minecraft.world.phys.Vec3 m_272021_(net.minecraft.core.BlockPos p0, double p1, double p2, double p3) { throw new UnsupportedOperationException(); }
    public Object m_82490_(double p0) { throw new UnsupportedOperationException(); }
    public static Object m_82512_(net.minecraft.core.BlockPos p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.Vec3 m_82520_(int p0, double p1, int p2) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.Vec3 m_82537_(net.minecraft.world.phys.Vec3 p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.Vec3 m_82549_(Object p0) { throw new UnsupportedOperationException(); }
    public double m_82554_(net.minecraft.world.phys.Vec3 p0) { throw new UnsupportedOperationException(); }
}
