// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.layers.RenderLayer: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

import java.util.*;
import java.util.function.*;

public class RenderLayer<T extends net.minecraft.world.entity.Entity, M extends net.minecraft.client.model.EntityModel<T>> {
    public RenderLayer(net.minecraft.client.renderer.entity.RenderLayerParent<T,M> p0) { }
    public M m_117386_() { throw new UnsupportedOperationException(); }
}
