// Stand-in for the game/Forge type net.minecraftforge.event.level.BlockEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEvent extends net.minecraftforge.eventbus.api.Event {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) { this.level = level; this.pos = pos; this.state = state; }

    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    /** Posted when a player breaks a block; the experience it will drop is settable; cancelling keeps the block. */
    @net.minecraftforge.eventbus.api.Cancelable
    public static class BreakEvent extends BlockEvent {
        private final Player player;
        private int exp;

        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {
            super(level, pos, state);
            this.player = player;
            if (!state.canHarvestBlock(level, pos, player)) {
                exp = 0;
            } else {
                int fortune = EnchantmentHelper.m_44843_(Enchantments.f_44987_, player.m_21205_());
                int silk = EnchantmentHelper.m_44843_(Enchantments.f_44985_, player.m_21205_());
                exp = state.m_60734_().getExpDrop(state, level, level.f_46441_, pos, fortune, silk);
            }
        }

        public Player getPlayer() { return player; }
        public int getExpToDrop() { return exp; }
    }

    /** Posted when an entity places a block; cancelling puts the old block back. */
    @net.minecraftforge.eventbus.api.Cancelable
    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;

        public EntityPlaceEvent(LevelAccessor level, BlockPos pos, BlockState placedBlock, BlockState placedAgainst, Entity entity) {
            super(level, pos, placedBlock);
            this.entity = entity;
        }

        public Entity getEntity() { return entity; }
    }
}
