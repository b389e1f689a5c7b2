// Stand-in for the game/Forge type net.minecraft.world.level.block.entity.JukeboxBlockEntity: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.entity;

import java.util.*;
import java.util.function.*;

public class JukeboxBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity {
    public JukeboxBlockEntity(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { super(net.minecraft.world.level.block.entity.BlockEntityType.f_58932_, pos, state); }
    public net.minecraft.world.item.ItemStack m_7407_(int p0, int p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_8020_(int p0) { throw new UnsupportedOperationException(); }
}
