// Stand-in for the game/Forge type net.minecraft.world.level.block.entity.BlockEntityTicker: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.entity;

import java.util.*;
import java.util.function.*;

public interface BlockEntityTicker<T extends net.minecraft.world.level.block.entity.BlockEntity> {
}
