// Stand-in for the game/Forge type net.minecraft.world.level.block.state.properties.IntegerProperty: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;

public class IntegerProperty extends net.minecraft.world.level.block.state.properties.Property<Integer> {
}
