// Stand-in for the game/Forge type net.minecraft.world.level.block.entity.BlockEntityType: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.entity;

import java.util.*;
import java.util.function.*;

public class BlockEntityType<T extends net.minecraft.world.level.block.entity.BlockEntity> {
    public static BlockEntityType<net.minecraft.world.level.block.entity.JukeboxBlockEntity> f_58932_;
    public interface BlockEntitySupplier<T extends net.minecraft.world.level.block.entity.BlockEntity> {
    }
    public static class Builder<T extends net.minecraft.world.level.block.entity.BlockEntity> {
        public static <T extends net.minecraft.world.level.block.entity.BlockEntity> net.minecraft.world.level.block.entity.BlockEntityType.Builder<T> m_155273_(net.minecraft.world.level.block.entity.BlockEntityType.BlockEntitySupplier<? extends T> p0, net.minecraft.world.level.block.Block... p1) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.entity.BlockEntityType<T> m_58966_(com.mojang.datafixers.types.Type<?> p0) { throw new UnsupportedOperationException(); }
    }
}
