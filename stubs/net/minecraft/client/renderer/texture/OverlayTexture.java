// Stand-in for the game/Forge type net.minecraft.client.renderer.texture.OverlayTexture: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.util.*;
import java.util.function.*;

public class OverlayTexture {
    public static Object f_118083_;
}
