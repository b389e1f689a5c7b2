// Stand-in for the game/Forge type net.minecraft.client.renderer.block.model.BakedQuad: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** One face of a baked model: its sprite and the tint index the colour handlers are asked for (-1 = untinted). */
public class BakedQuad {
    private final int tintIndex;
    private final TextureAtlasSprite sprite;

    public BakedQuad(int tintIndex, TextureAtlasSprite sprite) {
        this.tintIndex = tintIndex;
        this.sprite = sprite;
    }

    /** isTinted */
    public boolean m_111304_() { return tintIndex != -1; }

    /** getTintIndex */
    public int m_111305_() { return tintIndex; }

    public TextureAtlasSprite getSprite() { return sprite; }
}
