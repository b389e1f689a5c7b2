// Stand-in for the game/Forge type net.minecraftforge.fml.loading.FMLEnvironment: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** Server and client run in one process, as in single player. */
    public static final Dist dist = Dist.CLIENT;
}
