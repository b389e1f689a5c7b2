// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.ItemRenderer: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.*;
import java.util.function.*;

public class ItemRenderer {
    public void m_269128_(net.minecraft.world.item.ItemStack p0, net.minecraft.world.item.ItemDisplayContext p1, int p2, Object p3, com.mojang.blaze3d.vertex.PoseStack p4, net.minecraft.client.renderer.MultiBufferSource p5, net.minecraft.world.level.Level p6, int p7) { throw new UnsupportedOperationException(); }
}
