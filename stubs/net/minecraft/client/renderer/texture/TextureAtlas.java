// Stand-in for the game/Forge type net.minecraft.client.renderer.texture.TextureAtlas: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.util.*;
import java.util.function.*;

public class TextureAtlas {
    public static net.minecraft.resources.ResourceLocation f_118259_;
    public net.minecraft.client.renderer.texture.TextureAtlasSprite m_118316_(net.minecraft.resources.ResourceLocation p0) { throw new UnsupportedOperationException(); }
}
