// Stand-in for the game/Forge type net.minecraft.client.renderer.texture.TextureAtlas: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** An atlas of named sprites; no image is loaded, a sprite is known by its name. */
public class TextureAtlas {
    /** LOCATION_BLOCKS */
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");

    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

    /** getSprite */
    public TextureAtlasSprite m_118316_(ResourceLocation name) {
        return sprites.computeIfAbsent(name, TextureAtlasSprite::new);
    }
}
