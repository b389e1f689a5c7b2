// Stand-in for the game/Forge type net.minecraft.client.resources.model.BakedModel: a plain replacement holding only what the mod calls.
package net.minecraft.client.resources.model;

import java.util.*;
import java.util.function.*;

public interface BakedModel {
}
