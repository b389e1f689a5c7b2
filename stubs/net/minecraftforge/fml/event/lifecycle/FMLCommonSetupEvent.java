// Stand-in for the game/Forge type net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.function.*;

public class FMLCommonSetupEvent extends net.minecraftforge.eventbus.api.Event {
    public void enqueueWork(Supplier<?> p0) { throw new UnsupportedOperationException(); }
}
