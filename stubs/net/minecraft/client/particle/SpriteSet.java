// Stand-in for the game/Forge type net.minecraft.client.particle.SpriteSet: a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
    /** get(age, lifetime) */
    TextureAtlasSprite m_5819_(int age, int lifetime);
}
