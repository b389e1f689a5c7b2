// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

import java.util.Locale;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraftforge.client.ForgeHooksClient;

/** Draws the four armour pieces an entity wears, each on the inner (legs) or outer model. */
public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private final A f_117071_;
    private final A f_117072_;
    private final TextureAtlas f_266073_;

    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, ModelManager modelManager) {
        super(renderer);
        this.f_117071_ = innerModel;
        this.f_117072_ = outerModel;
        this.f_266073_ = modelManager.m_119428_(Sheets.f_265912_);
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount,
            float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        renderArmorPiece(pose, buffers, entity, EquipmentSlot.CHEST, light, m_117078_(EquipmentSlot.CHEST));
        renderArmorPiece(pose, buffers, entity, EquipmentSlot.LEGS, light, m_117078_(EquipmentSlot.LEGS));
        renderArmorPiece(pose, buffers, entity, EquipmentSlot.FEET, light, m_117078_(EquipmentSlot.FEET));
        renderArmorPiece(pose, buffers, entity, EquipmentSlot.HEAD, light, m_117078_(EquipmentSlot.HEAD));
    }

    private void renderArmorPiece(PoseStack pose, MultiBufferSource buffers, T entity, EquipmentSlot slot, int light, A model) {
        ItemStack stack = entity.m_6844_(slot);
        if (stack.m_41720_() instanceof ArmorItem armor && armor.m_40402_() == slot) {
            m_117386_().m_102872_(model);
            m_117125_(model, slot);
            // Each piece is always drawn untinted with its base texture only, unlike the game with
            // Forge, which tints dyeable leather by its colour, draws a second "overlay" texture
            // over it and lets Forge swap in an item's own model.
            model.m_7695_(pose, buffers.m_6299_(RenderType.m_110431_(getArmorResource(entity, stack, slot, null))), light,
                    OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            ArmorTrim.m_266285_(entity.m_9236_().m_9598_(), stack).ifPresent(trim -> {
                TextureAtlasSprite sprite = f_266073_.m_118316_(m_117128_(slot)
                        ? trim.m_267774_(armor.m_40401_()) : trim.m_267606_(armor.m_40401_()));
                model.m_7695_(pose, sprite.m_118381_(buffers.m_6299_(Sheets.m_266442_())), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            });
            if (stack.m_41790_()) {
                model.m_7695_(pose, buffers.m_6299_(RenderType.m_110484_()), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }

    /** getArmorModel */
    private A m_117078_(EquipmentSlot slot) {
        return m_117128_(slot) ? f_117071_ : f_117072_;
    }

    /** usesInnerModel: only the leggings. */
    protected boolean m_117128_(EquipmentSlot slot) {
        return slot == EquipmentSlot.LEGS;
    }

    /** setPartVisibility: only the parts the slot covers are drawn. */
    protected void m_117125_(A model, EquipmentSlot slot) {
        model.m_8009_(false);
        switch (slot) {
            case HEAD -> {
                model.f_102808_.f_104207_ = true;
                model.f_102809_.f_104207_ = true;
            }
            case CHEST -> {
                model.f_102810_.f_104207_ = true;
                model.f_102811_.f_104207_ = true;
                model.f_102812_.f_104207_ = true;
            }
            case LEGS -> {
                model.f_102810_.f_104207_ = true;
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
            }
            case FEET -> {
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
            }
            default -> { }
        }
    }

    /**
     * Forge's getArmorResource: {@code <ns>:textures/models/armor/<material>_layer_<1|2>[_<type>].png},
     * layer 2 for the inner model, unless the item names its own texture.
     */
    public ResourceLocation getArmorResource(Entity entity, ItemStack stack, EquipmentSlot slot, @Nullable String type) {
        ArmorItem item = (ArmorItem) stack.m_41720_();
        String texture = item.m_40401_().m_6082_();
        String domain = "minecraft";
        int idx = texture.indexOf(':');
        if (idx != -1) {
            domain = texture.substring(0, idx);
            texture = texture.substring(idx + 1);
        }
        String path = String.format(Locale.ROOT, "%s:textures/models/armor/%s_layer_%d%s.png", domain, texture,
                m_117128_(slot) ? 2 : 1, type == null ? "" : String.format(Locale.ROOT, "_%s", type));
        path = ForgeHooksClient.getArmorTexture(entity, stack, path, slot, type);
        return new ResourceLocation(path);
    }
}
