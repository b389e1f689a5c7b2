// Stand-in for the game/Forge type net.minecraftforge.registries.ForgeRegistries: a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The same live registry objects as BuiltInRegistries. */
public class ForgeRegistries {
    public static final IForgeRegistry<net.minecraft.world.level.block.Block> BLOCKS = forge(BuiltInRegistries.f_256975_);
    public static final IForgeRegistry<net.minecraft.world.item.Item> ITEMS = forge(BuiltInRegistries.f_257033_);
    public static final IForgeRegistry<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITY_TYPES = forge(BuiltInRegistries.f_257049_);
    public static final IForgeRegistry<net.minecraft.world.item.enchantment.Enchantment> ENCHANTMENTS = forge(BuiltInRegistries.f_256876_);
    public static final IForgeRegistry<net.minecraft.world.effect.MobEffect> MOB_EFFECTS = forge(BuiltInRegistries.f_256974_);
    public static final IForgeRegistry<net.minecraft.world.item.alchemy.Potion> POTIONS = forge(BuiltInRegistries.f_256980_);
    public static final IForgeRegistry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPES = forge(BuiltInRegistries.f_256780_);
    public static final IForgeRegistry<net.minecraft.sounds.SoundEvent> SOUND_EVENTS = forge(BuiltInRegistries.f_256894_);
    public static final IForgeRegistry<net.minecraft.core.particles.ParticleType<?>> PARTICLE_TYPES = forge(BuiltInRegistries.f_257034_);
    public static final IForgeRegistry<net.minecraft.world.item.crafting.RecipeType<?>> RECIPE_TYPES = forge(BuiltInRegistries.f_256990_);
    public static final IForgeRegistry<net.minecraft.world.item.crafting.RecipeSerializer<?>> RECIPE_SERIALIZERS = forge(BuiltInRegistries.f_256769_);
    public static final IForgeRegistry<net.minecraft.world.level.levelgen.feature.Feature<?>> FEATURES = forge(BuiltInRegistries.f_256810_);
    /**
     * This registry is built directly when the class loads, and that alone puts it in
     * ForgeRegistry.all(). Forge creates this registry through its own registry builder and
     * exposes it as a supplier.
     */
    public static final IForgeRegistry<com.mojang.serialization.Codec<? extends net.minecraftforge.common.loot.IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = new ForgeRegistry<>(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, null);

    public static class Keys {
        public static final ResourceKey<Registry<com.mojang.serialization.Codec<? extends net.minecraftforge.common.loot.IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = ResourceKey.m_135788_(new ResourceLocation("forge", "global_loot_modifier_serializers"));
    }

    /**
     * The cast assumes each BuiltInRegistries field already is a ForgeRegistry. In Forge, the
     * vanilla registry and its IForgeRegistry are separate wrapper objects.
     */
    private static <T> IForgeRegistry<T> forge(Registry<T> registry) { return (ForgeRegistry<T>) registry; }
}
