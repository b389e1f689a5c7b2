// Stand-in for the game/Forge type net.minecraft.world.item.armortrim.ArmorTrim: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.armortrim;

import java.util.*;
import java.util.function.*;

public class ArmorTrim {
    public static Optional<net.minecraft.world.item.armortrim.ArmorTrim> m_266285_(net.minecraft.core.RegistryAccess p0, net.minecraft.world.item.ItemStack p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.resources.ResourceLocation m_267606_(Object p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.resources.ResourceLocation m_267774_(Object p0) { throw new UnsupportedOperationException(); }
}
