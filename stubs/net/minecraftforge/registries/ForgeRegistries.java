// Stand-in for the game/Forge type net.minecraftforge.registries.ForgeRegistries: a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

public class ForgeRegistries {
    public static net.minecraftforge.registries.IForgeRegistry<net.minecraft.world.level.block.Block> BLOCKS;
    public static net.minecraftforge.registries.IForgeRegistry<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITY_TYPES;
    public static net.minecraftforge.registries.IForgeRegistry<net.minecraft.world.item.enchantment.Enchantment> ENCHANTMENTS;
    public static net.minecraftforge.registries.IForgeRegistry<net.minecraft.world.item.Item> ITEMS;
    public static net.minecraftforge.registries.IForgeRegistry<net.minecraft.world.effect.MobEffect> MOB_EFFECTS;
    public static net.minecraftforge.registries.IForgeRegistry<net.minecraft.core.particles.ParticleType<?>> PARTICLE_TYPES;
    public static net.minecraftforge.registries.IForgeRegistry<net.minecraft.world.item.crafting.RecipeSerializer<?>> RECIPE_SERIALIZERS;
    public static net.minecraftforge.registries.IForgeRegistry<net.minecraft.world.item.crafting.RecipeType<?>> RECIPE_TYPES;
    public static net.minecraftforge.registries.IForgeRegistry<net.minecraft.sounds.SoundEvent> SOUND_EVENTS;
    public static class Keys {
        public static net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<com.mojang.serialization.Codec<? extends net.minecraftforge.common.loot.IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS;
    }
}
