// Stand-in for the game/Forge type net.minecraft.world.entity.projectile.Projectile: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;

public class Projectile extends net.minecraft.world.entity.Entity {
    public net.minecraft.nbt.CompoundTag getPersistentData() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.Entity m_19749_() { throw new UnsupportedOperationException(); }
}
