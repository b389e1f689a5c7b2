// Stand-in for the game/Forge type net.minecraft.world.item.alchemy.Potion: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.alchemy;

import java.util.*;
import java.util.function.*;

public class Potion {
    public Collection<? extends net.minecraft.world.effect.MobEffectInstance> m_43488_() { throw new UnsupportedOperationException(); }
}
