// Stand-in for the game/Forge type net.minecraft.world.level.block.entity.BlockEntity: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity implements net.minecraftforge.common.capabilities.ICapabilityProvider {
    private final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type; this.f_58858_ = pos.m_7949_(); this.blockState = state;
    }

    public void m_142339_(Level level) { f_58857_ = level; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    public void m_155250_(BlockState state) { blockState = state; }
    public BlockEntityType<?> m_58903_() { return type; }
    public boolean m_58901_() { return f_58859_; }
    public void m_7651_() { f_58859_ = true; }
    public void m_6339_() { f_58859_ = false; }

    public void m_142466_(CompoundTag tag) { }
    protected void m_183515_(CompoundTag tag) { }

    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public final CompoundTag m_187481_() {
        CompoundTag tag = m_187482_();
        ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type);
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        tag.m_128359_("id", id.toString());
        return tag;
    }

    public final CompoundTag m_187480_() {
        CompoundTag tag = m_187481_();
        tag.m_128405_("x", f_58858_.m_123341_());
        tag.m_128405_("y", f_58858_.m_123342_());
        tag.m_128405_("z", f_58858_.m_123343_());
        return tag;
    }

    /**
     * Does nothing here. The game's setChanged marks the chunk as needing a save and updates
     * nearby comparators, so changes made through this stub are never flagged.
     */
    public void m_6596_() { }

    public boolean m_7531_(int id, int param) { return false; }

    public CompoundTag m_5995_() { return new CompoundTag(); }
    @Nullable
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_58483_() { return null; }

    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        CompoundTag tag = packet.m_131708_();
        if (tag != null) m_142466_(tag);
    }
}
