/*
 * Keeps a copy of the jukebox's slot-0 record in syncedItem and pushes it to clients in a
 * CustomJukeboxPacket whenever that slot is set or emptied, and after a load. Each slot change
 * bumps sequenceId. The counter is saved with the block, sent in every packet, and used by the
 * debounce in sendSyncPacket to drop queued sends that a newer change has made stale. The mixin
 * also replaces the stop check for MusicDiscShinyItem records with a play length picked from the
 * disc's colour, and replaces record ejection with its own drop code.
 */
package net.zenviria.shinerite.mixins;

import net.zenviria.shinerite.ZenviriaShineriteMod;
import net.zenviria.shinerite.item.MusicDiscShinyItem;
import net.zenviria.shinerite.packets.CustomJukeboxPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(JukeboxBlockEntity.class)
public abstract class JukeboxBlockEntityMixin extends BlockEntity {
    /**
     * Starts empty and is replaced on each slot-0 change and on each load.
     */
    private ItemStack syncedItem = ItemStack.f_41583_;
    /**
     * Saved under SequenceId, so the numbering continues after a reload instead of restarting at
     * 0.
     */
    private long sequenceId = 0;
    /**
     * Holds the wall-clock time of the last packet actually sent; queued sends do not touch it.
     * Because it starts at 0, the first change always sends at once.
     */
    private long lastChangeTime = 0;
    private static final long DEBOUNCE_TIME = 100L; // milliseconds

    @Shadow private long f_238695_;
    @Shadow private long f_238572_;
    @Shadow private NonNullList<ItemStack> f_271436_;

    protected JukeboxBlockEntityMixin(BlockPos pos, BlockState state) {
        super(null, pos, state);
    }

    public ItemStack getSyncedItem() {
        return this.syncedItem;
    }

    public void setSyncedItem(ItemStack item) {
        this.syncedItem = item;
    }

    /**
     * Only shiny discs in slot 0 get a return value set; for any other record cir is left alone
     * and the vanilla check runs.
     */
    @Inject(method = "shouldRecordStopPlaying", at = @At("HEAD"), cancellable = true)
    private void customShinyDiscDuration(RecordItem recordItem, CallbackInfoReturnable<Boolean> cir) {
        ItemStack stack = this.f_271436_.get(0);

        if (!stack.m_41619_() && stack.m_41720_() instanceof MusicDiscShinyItem shinyDisc) {
            int color = shinyDisc.getColor(stack);

            String colorCategory = getColorCategory(color);
            int customLengthTicks = getLengthForCategory(colorCategory);

            // f_238695_ is tick count, f_238572_ is song start time
            boolean shouldStop = this.f_238695_ >= (this.f_238572_ + customLengthTicks + 20);
            cir.setReturnValue(shouldStop);
        }
    }

    /**
     * Lengths are in the same units as f_238695_. Any category without a case, including the NEVER
     * fallback from getColorCategory, gets 1220.
     */
    private static int getLengthForCategory(String colorCategory) {
        return switch (colorCategory) {
            case "WHITE" -> 1880;
            case "ORANGE" -> 1060;
            case "MAGENTA" -> 1540;
            case "LIGHT_BLUE" -> 2000;
            case "YELLOW" -> 1780;
            case "LIME" -> 1160;
            case "PINK" -> 1340;
            case "GRAY" -> 1920;
            case "LIGHT_GRAY" -> 2160;
            case "CYAN" -> 1900;
            case "PURPLE" -> 2040;
            case "BLUE" -> 2000;
            case "BROWN" -> 1780;
            case "GREEN" -> 1660;
            case "RED" -> 1660;
            case "BLACK" -> 1720;
            default -> 1220;
        };
    }

    /**
     * Matching has two stages. First the table is scanned in order, and the first entry within 25
     * on every channel wins, so overlapping entries resolve to the earlier one. Only then are the
     * coarse channel rules tried, again first match wins, and a colour that fits none of them
     * returns NEVER.
     */
    private static String getColorCategory(int color) {
        int[][] preciseColors = {
                {16383998, 0},   // WHITE
                {16351261, 1},   // ORANGE
                {13061821, 2},   // MAGENTA
                {3847130, 3},    // LIGHT_BLUE
                {16701501, 4},   // YELLOW
                {8439583, 5},    // LIME
                {15961002, 6},   // PINK
                {4673362, 7},    // GRAY
                {10329495, 8},   // LIGHT_GRAY
                {1481884, 9},    // CYAN
                {8991416, 10},   // PURPLE
                {3949738, 11},   // BLUE
                {8606770, 12},   // BROWN
                {6192150, 13},   // GREEN
                {11546150, 14},  // RED
                {1908001, 15}    // BLACK
        };

        // Must stay index-aligned with the table above, since names[i] is returned for a match on
        // preciseColors[i].
        String[] names = {
                "WHITE", "ORANGE", "MAGENTA", "LIGHT_BLUE",
                "YELLOW", "LIME", "PINK", "GRAY",
                "LIGHT_GRAY", "CYAN", "PURPLE", "BLUE",
                "BROWN", "GREEN", "RED", "BLACK"
        };

        for (int i = 0; i < preciseColors.length; i++) {
            int target = preciseColors[i][0];
            if (colorMatches(color, target, 25)) {
                return names[i];
            }
        }

        // Only the low 24 bits are looked at; any bits above them are ignored.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        if (r > 220 && g > 220 && b > 220) return "WHITE";
        // For example, r=200, g=100, b=60 passes all three red tests and gives RED. A colour with
        // every channel from 100 to 220 and no channel 50 above the others falls through to NEVER.
        if (r > g + 50 && r > b + 50 && r > 120) return "RED";
        if (g > r + 50 && g > b + 50 && g > 120) return "LIME";
        if (b > r + 50 && b > g + 50 && b > 120) return "BLUE";
        if (r < 100 && g < 100 && b < 100) return "BLACK";

        return "NEVER";
    }

    /**
     * This is a per-channel box test, not a distance. 0x808080 against 0x8A7A80 differs by 10, 6
     * and 0, so it matches at tolerance 25, but a single channel off by 26 fails however close the
     * others are.
     */
    private static boolean colorMatches(int color1, int color2, int tolerance) {
        int r1 = (color1 >> 16) & 0xFF;
        int g1 = (color1 >> 8) & 0xFF;
        int b1 = color1 & 0xFF;

        int r2 = (color2 >> 16) & 0xFF;
        int g2 = (color2 >> 8) & 0xFF;
        int b2 = color2 & 0xFF;

        return Math.abs(r1 - r2) <= tolerance &&
                Math.abs(g1 - g2) <= tolerance &&
                Math.abs(b1 - b2) <= tolerance;
    }

    @Inject(method = "setItem(ILnet/minecraft/world/item/ItemStack;)V", at = @At("TAIL"))
    private void onSetItem(int slot, ItemStack stack, CallbackInfo ci) {
        // Acts only on slot 0 and only when the level is set and its f_46443_ is false. The
        // counter is bumped before sendSyncPacket, so any send queued by an earlier change sees a
        // mismatch and is dropped.
        if (slot == 0 && this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.syncedItem = stack.m_41777_();
            this.sequenceId++;
            this.m_6596_();
            sendSyncPacket();
        }
    }

    @Inject(method = "removeItem(II)Lnet/minecraft/world/item/ItemStack;", at = @At("TAIL"))
    private void onRemoveItem(int slot, int amount, CallbackInfoReturnable<ItemStack> cir) {
        // Runs after any removal from slot 0, whatever the amount, and always treats the slot as
        // emptied.
        if (slot == 0 && this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.syncedItem = ItemStack.f_41583_;
            this.sequenceId++;
            this.m_6596_();
            sendSyncPacket();
        }
    }

    @Inject(method = "load(Lnet/minecraft/nbt/CompoundTag;)V", at = @At("TAIL"))
    private void onLoad(CompoundTag tag, CallbackInfo ci) {
        // Anything other than a compound leaves the copy empty.
        if (tag.m_128425_("RecordItem", Tag.TAG_COMPOUND)) {
            this.syncedItem = ItemStack.m_41712_(tag.m_128469_("RecordItem"));
        } else {
            this.syncedItem = ItemStack.f_41583_;
        }

        // A missing or non-long SequenceId keeps the current counter rather than resetting it.
        if (tag.m_128425_("SequenceId", Tag.TAG_LONG)) {
            this.sequenceId = tag.m_128454_("SequenceId");
        }

        // Resending after a load pushes the restored record to clients, subject to the same
        // debounce.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            sendSyncPacket();
        }
    }

    @Inject(method = "saveAdditional(Lnet/minecraft/nbt/CompoundTag;)V", at = @At("TAIL"))
    private void onSaveAdditional(CompoundTag tag, CallbackInfo ci) {
        // Only the counter is written by this method; the RecordItem key read in onLoad is not
        // written here.
        tag.m_128356_("SequenceId", this.sequenceId);
    }

    /**
     * When the level is set and its f_46443_ is false, the vanilla method is cancelled whether or
     * not a record is present; otherwise vanilla ejection runs unchanged.
     */
    @Inject(method = "popOutRecord", at = @At("HEAD"), cancellable = true)
    private void onPopOutRecord(CallbackInfo ci) {
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockPos blockpos = this.m_58899_();
            JukeboxBlockEntity jukebox = (JukeboxBlockEntity) (Object) this;
            ItemStack itemstack = jukebox.m_8020_(0);
            if (!itemstack.m_41619_()) {
                ItemStack removedItem = jukebox.m_7407_(0, 1);

                // The drop is placed at offset 0.5, 1.01, 0.5 from the block position, then passed
                // through m_272010_ with the level's random source and 0.7.
                Vec3 vec3 = Vec3.m_272021_(blockpos, 0.5D, 1.01D, 0.5D).m_272010_(
                        this.f_58857_.f_46441_, 0.7F
                );

                ItemStack itemstack1 = removedItem.m_41777_();
                ItemEntity itementity = new ItemEntity(this.f_58857_, vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_(), itemstack1);
                itementity.m_32060_();
                this.f_58857_.m_7967_(itementity);
            }

            ci.cancel();
        }
    }

    private void sendSyncPacket() {
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            long currentTime = System.currentTimeMillis();

            // A change within 100 ms of the last send is sent two server ticks (100 ms) later,
            // and only if no later change came meanwhile, so quick changes go out as one packet.
            if (currentTime - this.lastChangeTime < DEBOUNCE_TIME) {
                // Example: after a send at time t with the counter at 5, changes at t+40 ms and
                // t+60 ms raise it to 6 and 7 and queue two tasks. The first task sees 6 != 7 and
                // does nothing; the second sends once, with counter 7.
                long queuedSequenceId = this.sequenceId;
                ZenviriaShineriteMod.queueServerWork((int) (DEBOUNCE_TIME / 50), () -> {
                    if (queuedSequenceId == this.sequenceId) sendSyncPacketNow();
                });
            } else {
                sendSyncPacketNow();
            }
        }
    }

    private void sendSyncPacketNow() {
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            // The packet carries whatever syncedItem holds when the send runs, so a delayed send
            // carries the latest record, not the one from when it was queued.
            ItemStack currentItem = this.syncedItem.m_41777_();

            if (!ItemStack.m_41728_(currentItem, this.getSyncedItem())) {
                this.setSyncedItem(currentItem);
            }

            this.lastChangeTime = System.currentTimeMillis();

            CustomJukeboxPacket packet = new CustomJukeboxPacket(this.m_58899_(), currentItem, this.sequenceId);
            // Goes to the clients tracking the chunk at the jukebox position, carrying the
            // position, the record and the counter.
            ZenviriaShineriteMod.PACKET_HANDLER.send(
                    PacketDistributor.TRACKING_CHUNK.with(() -> this.f_58857_.m_46745_(this.m_58899_())),
                    packet
            );
        }
    }
}
