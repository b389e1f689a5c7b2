// Stand-in for the game/Forge type net.minecraft.client.renderer.Sheets: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class Sheets {
    /** ARMOR_TRIMS_SHEET */
    public static final ResourceLocation f_265912_ = new ResourceLocation("textures/atlas/armor_trims.png");

    /** armorTrimsSheet */
    public static RenderType m_266442_() {
        return RenderType.m_110431_(f_265912_);
    }

    /** Items are drawn from the block atlas. */
    public static RenderType translucentItemSheet() {
        return new RenderType("item_entity_translucent_cull", net.minecraft.client.renderer.texture.TextureAtlas.f_118259_);
    }
}
