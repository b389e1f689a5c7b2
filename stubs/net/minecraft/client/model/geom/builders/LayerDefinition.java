// Stand-in for the game/Forge type net.minecraft.client.model.geom.builders.LayerDefinition: a plain replacement holding only what the mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import java.util.function.*;

public class LayerDefinition {
}
