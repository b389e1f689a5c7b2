// Stand-in for the game/Forge type net.minecraft.world.entity.projectile.ThrownPotion: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;

public class ThrownPotion extends net.minecraft.world.entity.projectile.Projectile {
    public net.minecraft.world.phys.Vec3 m_20182_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.AABB m_20191_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_7846_() { throw new UnsupportedOperationException(); }
}
