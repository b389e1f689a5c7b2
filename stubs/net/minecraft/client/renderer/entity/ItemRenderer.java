// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.ItemRenderer: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

/** Draws item stacks: each quad of the item's model, tinted by the item colour handler for its tint index. */
public class ItemRenderer {
    /** Stand-in record of each stack drawn, with the pose it was drawn in. */
    public record Rendered(ItemStack stack, ItemDisplayContext context, int light, int overlay, Matrix4f pose) { }

    private final ModelManager modelManager;
    private final ItemColors f_115096_;
    private final RandomSource random = RandomSource.m_216327_();
    public final List<Rendered> rendered = new ArrayList<>();

    public ItemRenderer(ModelManager modelManager, ItemColors itemColors) {
        this.modelManager = modelManager;
        this.f_115096_ = itemColors;
    }

    /** getModel */
    public BakedModel m_174264_(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed) {
        // The game resolves model overrides with level, entity and seed; this stub ignores all
        // three.
        return modelManager.getItemModel(stack.m_41720_());
    }

    /** renderStatic */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffers,
            @Nullable Level level, int seed) {
        if (!stack.m_41619_()) {
            BakedModel model = m_174264_(stack, level, null, seed);
            m_115143_(stack, context, false, pose, buffers, light, overlay, model);
        }
    }

    /** render */
    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers,
            int light, int overlay, BakedModel model) {
        if (!stack.m_41619_()) {
            pose.m_85836_();
            // The game also applies the model's display-context transform, picks the render type
            // per model and adds glint; this stub only centres the model and always uses one
            // sheet.
            pose.m_252880_(-0.5F, -0.5F, -0.5F);
            rendered.add(new Rendered(stack.m_41777_(), context, light, overlay, new Matrix4f(pose.m_85850_().m_252922_())));
            renderModelLists(model, stack, light, overlay, pose, buffers.m_6299_(Sheets.translucentItemSheet()));
            pose.m_85849_();
        }
    }

    /** renderModelLists: each quad in the colour the item colour handler gives its tint index. */
    private void renderModelLists(BakedModel model, ItemStack stack, int light, int overlay, PoseStack pose, VertexConsumer consumer) {
        // The game also draws each face's culled quads; this stub draws only these.
        for (BakedQuad quad : model.m_213637_(null, null, random)) {
            int color = -1;
            if (!stack.m_41619_() && quad.m_111304_()) color = f_115096_.m_92676_(stack, quad.m_111305_());
            float r = (color >> 16 & 255) / 255.0F;
            float g = (color >> 8 & 255) / 255.0F;
            float b = (color & 255) / 255.0F;
            consumer.draw("quad " + quad.getSprite(), pose.m_85850_(), light, overlay, r, g, b, 1.0F);
        }
    }
}
