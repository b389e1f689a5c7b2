// Stand-in for the game/Forge type net.minecraft.client.renderer.texture.TextureAtlasSprite: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;

    /** Stand-in constructor: the sprite's name in its atlas. */
    public TextureAtlasSprite(ResourceLocation name) {
        this.name = name;
    }

    /** wrap: what is drawn through the result is drawn with this sprite's texture coordinates. */
    public VertexConsumer m_118381_(VertexConsumer consumer) {
        return (what, pose, light, overlay, r, g, b, a) -> consumer.draw(what + " @" + name, pose, light, overlay, r, g, b, a);
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
