// Stand-in for the game/Forge type net.minecraft.world.level.storage.loot.parameters.LootContextParams: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.*;
import java.util.function.*;

public class LootContextParams {
    public static net.minecraft.world.level.storage.loot.parameters.LootContextParam<net.minecraft.world.entity.Entity> f_81455_;
    public static net.minecraft.world.level.storage.loot.parameters.LootContextParam<net.minecraft.world.level.block.entity.BlockEntity> f_81462_;
    public static net.minecraft.world.level.storage.loot.parameters.LootContextParam<net.minecraft.world.item.ItemStack> f_81463_;
}
