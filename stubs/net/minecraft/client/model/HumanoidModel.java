// Stand-in for the game/Forge type net.minecraft.client.model.HumanoidModel: a plain replacement holding only what the mod calls.
package net.minecraft.client.model;

import java.util.*;
import java.util.function.*;

public class HumanoidModel<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.client.model.EntityModel<T> {
    public void m_7695_(com.mojang.blaze3d.vertex.PoseStack p0, com.mojang.blaze3d.vertex.VertexConsumer p1, int p2, Object p3, float p4, float p5, float p6, float p7) { throw new UnsupportedOperationException(); }
}
