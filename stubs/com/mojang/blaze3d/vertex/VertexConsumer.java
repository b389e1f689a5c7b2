// Stand-in for the game/Forge type com.mojang.blaze3d.vertex.VertexConsumer: a plain replacement holding only what the mod calls.
package com.mojang.blaze3d.vertex;

import java.util.*;
import java.util.function.*;

public interface VertexConsumer {
}
