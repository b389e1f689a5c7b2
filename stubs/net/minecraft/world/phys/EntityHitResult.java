// Stand-in for the game/Forge type net.minecraft.world.phys.EntityHitResult: a plain replacement holding only what the mod calls.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public class EntityHitResult extends net.minecraft.world.phys.HitResult {
    public net.minecraft.world.entity.Entity m_82443_() { throw new UnsupportedOperationException(); }
}
