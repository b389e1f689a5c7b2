// Stand-in for the game/Forge type net.minecraft.client.renderer.MultiBufferSource: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer;

import java.util.*;
import java.util.function.*;

public interface MultiBufferSource {
    public default com.mojang.blaze3d.vertex.VertexConsumer m_6299_(Object p0) { throw new UnsupportedOperationException(); }
}
