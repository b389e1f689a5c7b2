// Stand-in for the game/Forge type net.minecraft.core.registries.BuiltInRegistries: a plain replacement holding only what the mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraftforge.registries.ForgeRegistry;

/** The live registries; ForgeRegistries hands out the same objects. Vanilla constants classes register into them. */
public class BuiltInRegistries {
    /**
     * Each field is a ForgeRegistry built from its key and a default id, with null meaning no
     * default; in the game these fields hold vanilla registry objects, which are not ForgeRegistry
     * instances.
     */
    public static final Registry<net.minecraft.world.level.block.Block> f_256975_ = new ForgeRegistry<>(Registries.f_256747_, "minecraft:air");
    public static final Registry<net.minecraft.world.item.Item> f_257033_ = new ForgeRegistry<>(Registries.f_256913_, "minecraft:air");
    public static final Registry<net.minecraft.world.item.Item> ITEM = f_257033_;
    public static final Registry<net.minecraft.world.level.block.entity.BlockEntityType<?>> f_257049_ = new ForgeRegistry<>(Registries.f_256922_, null);
    public static final Registry<net.minecraft.world.item.enchantment.Enchantment> f_256876_ = new ForgeRegistry<>(Registries.f_256762_, null);
    public static final Registry<net.minecraft.world.effect.MobEffect> f_256974_ = new ForgeRegistry<>(Registries.f_256929_, null);
    public static final Registry<net.minecraft.world.item.alchemy.Potion> f_256980_ = new ForgeRegistry<>(Registries.f_256973_, "minecraft:empty");
    public static final Registry<net.minecraft.world.entity.EntityType<?>> f_256780_ = new ForgeRegistry<>(Registries.f_256939_, "minecraft:pig");
    public static final Registry<net.minecraft.sounds.SoundEvent> f_256894_ = new ForgeRegistry<>(Registries.f_256840_, null);
    public static final Registry<net.minecraft.core.particles.ParticleType<?>> f_257034_ = new ForgeRegistry<>(Registries.f_256890_, null);
    public static final Registry<net.minecraft.world.item.crafting.RecipeType<?>> f_256990_ = new ForgeRegistry<>(Registries.f_256954_, null);
    public static final Registry<net.minecraft.world.item.crafting.RecipeSerializer<?>> f_256769_ = new ForgeRegistry<>(Registries.f_256764_, null);
    public static final Registry<net.minecraft.world.level.levelgen.feature.Feature<?>> f_256810_ = new ForgeRegistry<>(Registries.f_256833_, null);
    public static final Registry<net.minecraft.world.item.CreativeModeTab> f_279662_ = new ForgeRegistry<>(Registries.f_279569_, null);
}
