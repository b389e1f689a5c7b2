// Stand-in for the game/Forge type net.minecraftforge.client.event.EntityRenderersEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

import java.util.*;
import java.util.function.*;

public class EntityRenderersEvent extends net.minecraftforge.eventbus.api.Event {
    public static class RegisterLayerDefinitions extends net.minecraftforge.client.event.EntityRenderersEvent {
        public void registerLayerDefinition(net.minecraft.client.model.geom.ModelLayerLocation p0, Supplier<net.minecraft.client.model.geom.builders.LayerDefinition> p1) { throw new UnsupportedOperationException(); }
    }
}
