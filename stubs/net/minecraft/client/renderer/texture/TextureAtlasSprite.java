// Stand-in for the game/Forge type net.minecraft.client.renderer.texture.TextureAtlasSprite: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.util.*;
import java.util.function.*;

public class TextureAtlasSprite {
    public com.mojang.blaze3d.vertex.VertexConsumer m_118381_(com.mojang.blaze3d.vertex.VertexConsumer p0) { throw new UnsupportedOperationException(); }
}
