// Stand-in for the game/Forge type net.minecraft.world.level.block.state.properties.EnumProperty: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;

public class EnumProperty<T extends java.lang.Enum<T>> extends net.minecraft.world.level.block.state.properties.Property<T> {
}
