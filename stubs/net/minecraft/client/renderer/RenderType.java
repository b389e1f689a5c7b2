// Stand-in for the game/Forge type net.minecraft.client.renderer.RenderType: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

/** A named way of drawing, with the texture it binds (null for none). */
public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    /** Stand-in constructor. */
    public RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** armorCutoutNoCull */
    public static RenderType m_110431_(ResourceLocation texture) {
        return new RenderType("armor_cutout_no_cull", texture);
    }

    /** armorEntityGlint */
    public static RenderType m_110484_() {
        return new RenderType("armor_entity_glint", new ResourceLocation("textures/misc/enchanted_glint_entity.png"));
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public String name() { return name; }

    public ResourceLocation texture() { return texture; }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType t && t.name.equals(name) && Objects.equals(t.texture, texture);
    }

    @Override
    public int hashCode() { return Objects.hash(name, texture); }

    @Override
    public String toString() { return name + "[" + texture + "]"; }
}
