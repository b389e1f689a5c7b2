package net.zenviria.shinerite.components;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of every Shinerite block: a colour (-1 = unpainted) saved as the int "Color" and a
 * waxed flag saved as the boolean "Waxed". Both reach the client through the update tag and
 * packet, where the block tint and the wax sparkles read them.
 */
public class ShineriteBaseBlockEntity extends BlockEntity implements BlockEntityTicker<ShineriteBaseBlockEntity> {

    private int color = -1;
    private boolean waxed = false;
    // Only throttles the wax hint particles, so it is not saved.
    private long lastWaxParticleTime = 0;

    public ShineriteBaseBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public int getColor() {
        return color;
    }

    /**
     * Callers send the block update themselves; during world generation there is no level yet.
     */
    public void setColor(int color) {
        this.color = color;
        this.m_6596_();
    }

    public boolean isWaxed() {
        return waxed;
    }

    public void setWaxed(boolean waxed) {
        this.waxed = waxed;
        sync();
    }

    public long getLastWaxParticleTime() {
        return lastWaxParticleTime;
    }

    public void setLastWaxParticleTime(long lastWaxParticleTime) {
        this.lastWaxParticleTime = lastWaxParticleTime;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Color", color);
        tag.m_128379_("Waxed", waxed);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        color = tag.m_128425_("Color", Tag.TAG_INT) ? tag.m_128451_("Color") : -1;
        waxed = tag.m_128471_("Waxed");
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Override
    public ClientboundBlockEntityDataPacket m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * The client loads the new data and redraws the block, so the new tint shows at once.
     */
    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        CompoundTag tag = packet.m_131708_();
        if (tag != null) {
            this.m_142466_(tag);
        }
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
        }
    }

    /**
     * Marks the data changed and, on the server, sends the block update that carries the update
     * packet to the clients tracking this block.
     */
    public void sync() {
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
        }
    }

    /**
     * The blocks return this ticker on both sides; colour and wax change only through use,
     * potions and placement, so a tick has nothing to do.
     */
    @Override
    public void m_155252_(Level level, BlockPos pos, BlockState state, ShineriteBaseBlockEntity blockEntity) {
    }
}
