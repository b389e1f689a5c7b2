// Stand-in for the game/Forge type net.minecraft.client.renderer.culling.Frustum: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.culling;

import java.util.*;
import java.util.function.*;

public class Frustum {
}
