/*
 * Registers the loot modifier's codec with Forge's global loot modifier serializer registry, under
 * the zenviria_shinerite namespace as add_shinerite_items, so data files can refer to it by that
 * id.
 */
package net.zenviria.shinerite.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "zenviria_shinerite");

    public static final RegistryObject<Codec<AddShineriteItemsLootModifier>> ADD_SHINERITE_ITEMS =
            LOOT_MODIFIER_SERIALIZERS.register("add_shinerite_items", () -> AddShineriteItemsLootModifier.CODEC.get());

    /**
     * Must be called with the mod event bus during setup; until then the DeferredRegister adds no
     * entries to the registry.
     */
    public static void register(IEventBus modEventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
    }
}
