/*
 * Registers the overworld and nether roots features with a Forge DeferredRegister under the
 * zenviria_shinerite namespace. Each supplier builds its feature only when registration runs.
 * register must be given the mod event bus before the RegistryObject fields can resolve to
 * instances.
 */
package net.zenviria.shinerite.feature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the root features for the overworld and the nether under the zenviria_shinerite namespace.
 */
public class ShineriteFeatures {
    
    public static final DeferredRegister<Feature<?>> FEATURES = 
            DeferredRegister.create(Registries.f_256833_, "zenviria_shinerite");

    // Register overworld feature
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> SHINERITE_ROOTS = 
            FEATURES.register("shinerite_roots", 
                    () -> new ShineriteRootsFeature(NoneFeatureConfiguration.f_67815_));
    
    // Register nether feature
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> NETHER_SHINERITE_ROOTS = 
            FEATURES.register("nether_shinerite_roots", 
                    () -> new NetherShineriteRootsFeature(NoneFeatureConfiguration.f_67815_));

    /**
     * Attaches the deferred register to the given event bus, so both features are created and
     * registered when that bus fires the registry events.
     */
    public static void register(IEventBus eventBus) {
        FEATURES.register(eventBus);
    }
}
