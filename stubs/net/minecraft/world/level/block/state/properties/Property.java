// Stand-in for the game/Forge type net.minecraft.world.level.block.state.properties.Property: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;

public class Property<T extends java.lang.Comparable<T>> {
}
