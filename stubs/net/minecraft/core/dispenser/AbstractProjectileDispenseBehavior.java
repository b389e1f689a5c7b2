// Stand-in for the game/Forge type net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior: a plain replacement holding only what the mod calls.
package net.minecraft.core.dispenser;

import java.util.*;
import java.util.function.*;

public class AbstractProjectileDispenseBehavior extends net.minecraft.core.dispenser.DefaultDispenseItemBehavior {
    public net.minecraft.world.entity.projectile.Projectile m_6895_(net.minecraft.world.level.Level p0, net.minecraft.core.Position p1, net.minecraft.world.item.ItemStack p2) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_7498_(net.minecraft.core.BlockSource p0, net.minecraft.world.item.ItemStack p1) { throw new UnsupportedOperationException(); }
    public AbstractProjectileDispenseBehavior() { }
}
