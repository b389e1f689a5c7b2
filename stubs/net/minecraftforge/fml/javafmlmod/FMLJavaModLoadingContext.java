// Stand-in for the game/Forge type net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
    private final ModContainer container;

    FMLJavaModLoadingContext(ModContainer container) { this.container = container; }

    /** The context of the mod being constructed (set by the loader around the @Mod constructor). */
    public static FMLJavaModLoadingContext get() {
        return new FMLJavaModLoadingContext(ModLoadingContext.get().getActiveContainer());
    }

    public IEventBus getModEventBus() { return container.getEventBus(); }
}
