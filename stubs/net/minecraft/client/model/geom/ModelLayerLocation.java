// Stand-in for the game/Forge type net.minecraft.client.model.geom.ModelLayerLocation: a plain replacement holding only what the mod calls.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.*;

public class ModelLayerLocation {
}
