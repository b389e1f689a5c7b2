// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

import java.util.*;
import java.util.function.*;

public class HumanoidArmorLayer<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.HumanoidModel<T>, A extends net.minecraft.client.model.HumanoidModel<T>> extends net.minecraft.client.renderer.entity.layers.RenderLayer<T, M> {
    public HumanoidArmorLayer(net.minecraft.client.renderer.entity.RenderLayerParent<T, M> parent, A inner, A outer, net.minecraft.client.resources.model.ModelManager models) { super(parent); }
    public net.minecraft.resources.ResourceLocation getArmorResource(Object p0, net.minecraft.world.item.ItemStack p1, Object p2, Object p3) { throw new UnsupportedOperationException(); }
}
