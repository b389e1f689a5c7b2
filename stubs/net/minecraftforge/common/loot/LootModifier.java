// Stand-in for the game/Forge type net.minecraftforge.common.loot.LootModifier: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.loot;

import java.util.*;
import java.util.function.*;

public class LootModifier implements net.minecraftforge.common.loot.IGlobalLootModifier {
    public it.unimi.dsi.fastutil.objects.ObjectArrayList<net.minecraft.world.item.ItemStack> doApply(it.unimi.dsi.fastutil.objects.ObjectArrayList<net.minecraft.world.item.ItemStack> p0, net.minecraft.world.level.storage.loot.LootContext p1) { throw new UnsupportedOperationException(); }
    public LootModifier(net.minecraft.world.level.storage.loot.predicates.LootItemCondition... p0) { }
    public static <T> com.mojang.datafixers.Products.P1<com.mojang.serialization.codecs.RecordCodecBuilder.Mu<T>,net.minecraft.world.level.storage.loot.predicates.LootItemCondition[]> codecStart(com.mojang.serialization.codecs.RecordCodecBuilder.Instance<T> p0) { throw new UnsupportedOperationException(); }
}
