// Stand-in for the game/Forge type net.minecraft.world.level.block.entity.JukeboxBlockEntity: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** Holds one record; while playing, counts ticks and stops (telling the clients) when the record's length has passed. */
public class JukeboxBlockEntity extends BlockEntity {
    private final NonNullList<ItemStack> f_271436_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private long f_238695_;
    private long f_238572_;
    private boolean isPlaying;

    public JukeboxBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58932_, pos, state); }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128425_("RecordItem", 10)) f_271436_.set(0, ItemStack.m_41712_(tag.m_128469_("RecordItem")));
        isPlaying = tag.m_128471_("IsPlaying");
        f_238572_ = tag.m_128454_("RecordStartTick");
        f_238695_ = tag.m_128454_("TickCount");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (!m_8020_(0).m_41619_()) tag.m_128365_("RecordItem", m_8020_(0).m_41739_(new CompoundTag()));
        tag.m_128379_("IsPlaying", isPlaying);
        tag.m_128356_("RecordStartTick", f_238572_);
        tag.m_128356_("TickCount", f_238695_);
    }

    public ItemStack m_8020_(int slot) { return f_271436_.get(slot); }

    public ItemStack m_7407_(int slot, int amount) {
        ItemStack stack = f_271436_.get(slot);
        f_271436_.set(slot, ItemStack.f_41583_);
        // Only the playing flag is cleared here; the game's removal also tells clients to stop the
        // music and updates neighbours.
        if (!stack.m_41619_()) { setHasRecord(false); isPlaying = false; }
        return stack;
    }

    public void setItem(int slot, ItemStack stack) {
        // The game accepts items in the music-disc tag and tells clients to start the record; this
        // stub checks for RecordItem and sends no start event.
        if (stack.m_41720_() instanceof RecordItem && f_58857_ != null) {
            f_271436_.set(slot, stack);
            setHasRecord(true);
            f_238572_ = f_238695_;
            isPlaying = true;
            m_6596_();
        }
    }

    private boolean shouldRecordStopPlaying(RecordItem record) {
        return f_238695_ >= f_238572_ + record.m_43036_() + 20L;
    }

    /** Ejects the record as an item entity above the jukebox. */
    public void popOutRecord() {
        if (f_58857_ == null || f_58857_.f_46443_) return;
        ItemStack stack = m_8020_(0);
        if (stack.m_41619_()) return;
        m_7407_(0, 1);
        Vec3 v = Vec3.m_272021_(f_58858_, 0.5, 1.01, 0.5).m_272010_(f_58857_.f_46441_, 0.7F);
        ItemEntity item = new ItemEntity(f_58857_, v.f_82479_, v.f_82480_, v.f_82481_, stack.m_41777_());
        item.m_32060_();
        f_58857_.m_7967_(item);
    }

    private void setHasRecord(boolean has) {
        if (f_58857_ != null && f_58857_.m_8055_(f_58858_).m_60713_(m_58900_().m_60734_())) {
            f_58857_.m_7731_(f_58858_, f_58857_.m_8055_(f_58858_).m_61124_(JukeboxBlock.f_54254_, has), 2);
        }
    }

    public static void playRecordTick(Level level, BlockPos pos, BlockState state, JukeboxBlockEntity jukebox) {
        // The game also sends periodic play game events and note particles while a record plays;
        // none happen here.
        if (jukebox.isPlaying && jukebox.m_8020_(0).m_41720_() instanceof RecordItem record && jukebox.shouldRecordStopPlaying(record)) {
            jukebox.isPlaying = false;
            level.m_46796_(1011, pos, 0);
        }
        jukebox.f_238695_++;
    }
}
