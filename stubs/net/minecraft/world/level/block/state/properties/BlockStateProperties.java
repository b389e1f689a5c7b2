// Stand-in for the game/Forge type net.minecraft.world.level.block.state.properties.BlockStateProperties: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;

public class BlockStateProperties {
    public static net.minecraft.world.level.block.state.properties.BooleanProperty f_61362_;
}
