// Stand-in for the game/Forge type net.minecraft.world.level.block.entity.BlockEntityType: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A kind of block entity, known by identity: blocks make their own entities (EntityBlock.m_142194_), so it keeps neither factory nor blocks. */
public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<DispenserBlockEntity> f_58918_ = register("dispenser", Builder.m_155273_(DispenserBlockEntity::new, Blocks.f_50061_));
    public static final BlockEntityType<JukeboxBlockEntity> f_58932_ = register("jukebox", Builder.m_155273_(JukeboxBlockEntity::new, Blocks.f_50131_));

    private static <T extends BlockEntity> BlockEntityType<T> register(String id, Builder<T> builder) {
        // The data-fixer type is always null here; the game looks one up for each id.
        return net.minecraft.core.Registry.m_122961_(net.minecraft.core.registries.BuiltInRegistries.f_257049_, id, builder.m_58966_(null));
    }

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, com.mojang.datafixers.types.Type<?> dataType) { }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }

        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            // Set.of throws on a block passed twice, where the game's builder just drops the
            // duplicate.
            return new Builder<>(factory, Set.of(blocks));
        }

        public BlockEntityType<T> m_58966_(com.mojang.datafixers.types.Type<?> dataType) { return new BlockEntityType<>(factory, validBlocks, dataType); }
    }
}
