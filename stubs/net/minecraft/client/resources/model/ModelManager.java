// Stand-in for the game/Forge type net.minecraft.client.resources.model.ModelManager: a plain replacement holding only what the mod calls.
package net.minecraft.client.resources.model;

import java.util.*;
import java.util.function.*;

public class ModelManager {
    public net.minecraft.client.renderer.texture.TextureAtlas m_119428_(Object p0) { throw new UnsupportedOperationException(); }
}
