/*
 * Changes client-side jukebox playback for shiny music discs. Each jukebox position keeps a synced
 * copy of its item and a sequence id. When the renderer is asked to play streaming music for a
 * shiny disc, the colour of that synced stack picks one of several sound events and a title. The
 * interface methods read and write both maps under one lock, which also guards this mixin's use of
 * the shadowed sound map. Other record items keep the original behaviour, and a null item stops
 * and clears the position.
 */
package net.zenviria.shinerite.mixins;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.zenviria.shinerite.handler.jukebox.SyncedJukeboxItemHandler;
import net.zenviria.shinerite.init.ZenviriaShineriteModSounds;
import net.zenviria.shinerite.item.MusicDiscShinyItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public abstract class LevelRendererMixin implements SyncedJukeboxItemHandler {
    @Shadow @Final private Minecraft f_109461_;
    /**
     * Shadowed position-to-sound map; this mixin only adds or removes entries in it while holding
     * lock.
     */
    @Shadow private Map<BlockPos, SoundInstance> f_109410_;
    /**
     * Shadow method: the empty body is a placeholder, and calls go to the renderer's own method of
     * that name.
     */
    @Shadow private void m_109550_(Level level, BlockPos pos, boolean playing) {}

    /**
     * Both maps are keyed by jukebox position and only ever changed together, so a position has a
     * synced item exactly when it has a sequence id.
     */
    private final Map<BlockPos, ItemStack> syncedJukeboxItems = new HashMap<>();
    private final Map<BlockPos, Long> jukeboxSequenceIds = new HashMap<>();
    /**
     * Single monitor for both maps and the sound map. getLock hands it out so callers can group
     * several calls, and Java monitors are reentrant, so those calls can still lock it again.
     */
    private final Object lock = new Object();

    @Override
    public Object getLock() {
        return lock;
    }

    @Override
    public void updateSyncedJukeboxItem(BlockPos pos, ItemStack item, long sequenceId) {
        synchronized (lock) {
            // An empty item means the jukebox was cleared. Its synced state is dropped, and any
            // sound registered at that position is passed to m_120399_ and unregistered.
            if (item.m_41619_()) {
                syncedJukeboxItems.remove(pos);
                jukeboxSequenceIds.remove(pos);
                SoundInstance soundInstance = this.f_109410_.get(pos);
                if (soundInstance != null) {
                    this.f_109461_.m_91106_().m_120399_(soundInstance);
                    this.f_109410_.remove(pos);
                }
            } else {
                // Stores m_41777_'s result and the id, overwriting any earlier entry without
                // comparing ids; ordering checks are left to isLatestSequence.
                syncedJukeboxItems.put(pos, item.m_41777_());
                jukeboxSequenceIds.put(pos, sequenceId);
            }
        }
    }

    @Override
    public SoundInstance getActiveSound(BlockPos pos) {
        synchronized (lock) {
            return this.f_109410_.get(pos);
        }
    }

    @Override
    public boolean isLatestSequence(BlockPos pos, long sequenceId) {
        synchronized (lock) {
            // A position with no recorded id defaults to -1, so any non-negative id counts as
            // latest. Equal ids also pass: a stored 5 accepts 5 and 6 but rejects 4.
            Long currentSequenceId = jukeboxSequenceIds.getOrDefault(pos, -1L);
            return sequenceId >= currentSequenceId;
        }
    }

    @Override
    public ItemStack getSyncedItem(BlockPos pos) {
        synchronized (lock) {
            // Falls back to ItemStack.f_41583_ when nothing is synced, so callers get a stack
            // rather than null.
            return syncedJukeboxItems.getOrDefault(pos, ItemStack.f_41583_);
        }
    }

    /**
     * Runs before the original method and cancels it for shiny discs and for a null disc. Any
     * other record, or a shiny disc while f_91073_ is null, falls through to the original method.
     */
    @Inject(method = "playStreamingMusic(Lnet/minecraft/sounds/SoundEvent;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/item/RecordItem;)V", at = @At("HEAD"), remap = false, cancellable = true)
    private void injectPlayStreamingMusic(@Nullable SoundEvent soundEvent, BlockPos pos, @Nullable RecordItem musicDiscItem, CallbackInfo ci) {
        if (musicDiscItem instanceof MusicDiscShinyItem shinyDisc && this.f_109461_.f_91073_ != null) {
            ItemStack stack;
            synchronized (lock) {
                // Only the lookup is locked; the stack is inspected after the lock is released.
                stack = syncedJukeboxItems.getOrDefault(pos, ItemStack.f_41583_);
            }
            // The song comes from the synced stack, not the disc argument. If no shiny stack has
            // been synced for this position, the call is cancelled and nothing is started or
            // reported.
            if (stack.m_41619_() || !(stack.m_41720_() instanceof MusicDiscShinyItem actualShinyDisc)) {
                ci.cancel();
                return;
            }

            int color = actualShinyDisc.getColor(stack);
            String colorCategory = getColorCategory(color);
            // LIGHT_BLUE and BLUE select the same sound event, and any other category, including
            // NEVER, takes the default.
            SoundEvent selectedSound = switch (colorCategory) {
                case "WHITE" -> ZenviriaShineriteModSounds.MUSIC_DISC_SHINY.get();
                case "ORANGE" -> ZenviriaShineriteModSounds.MUSIC_DISC_CALIFORNIA.get();
                case "MAGENTA" -> ZenviriaShineriteModSounds.MUSIC_DISC_LITHIUM.get();
                case "LIGHT_BLUE" -> ZenviriaShineriteModSounds.MUSIC_DISC_SADNESS.get();
                case "YELLOW" -> ZenviriaShineriteModSounds.MUSIC_DISC_SPECIAL.get();
                case "LIME" -> ZenviriaShineriteModSounds.MUSIC_DISC_SPY.get();
                case "PINK" -> ZenviriaShineriteModSounds.MUSIC_DISC_FAMILY.get();
                case "GRAY" -> ZenviriaShineriteModSounds.MUSIC_DISC_BLADE.get();
                case "LIGHT_GRAY" -> ZenviriaShineriteModSounds.MUSIC_DISC_HUNTER.get();
                case "CYAN" -> ZenviriaShineriteModSounds.MUSIC_DISC_HOLY.get();
                case "PURPLE" -> ZenviriaShineriteModSounds.MUSIC_DISC_GURENGE.get();
                case "BLUE" -> ZenviriaShineriteModSounds.MUSIC_DISC_SADNESS.get();
                case "BROWN" -> ZenviriaShineriteModSounds.MUSIC_DISC_WAR.get();
                case "GREEN" -> ZenviriaShineriteModSounds.MUSIC_DISC_TOXICITY.get();
                case "RED" -> ZenviriaShineriteModSounds.MUSIC_DISC_BLOODY.get();
                case "BLACK" -> ZenviriaShineriteModSounds.MUSIC_DISC_REVENGE.get();
                default -> ZenviriaShineriteModSounds.MUSIC_DISC_NEVER.get();
            };

            synchronized (lock) {
                SoundInstance soundInstance = this.f_109410_.get(pos);
                // If a sound is already registered here and m_120403_ is true for it, the call is
                // cancelled without replacing it and without calling m_109550_.
                if (soundInstance != null && this.f_109461_.m_91106_().m_120403_(soundInstance)) {
                    ci.cancel();
                    return;
                }
                // Otherwise the old instance goes to m_120399_ and is unregistered before the
                // replacement is made.
                if (soundInstance != null) {
                    this.f_109461_.m_91106_().m_120399_(soundInstance);
                    this.f_109410_.remove(pos);
                }
                if (selectedSound != null) {
                    Component displayName = Component.m_237113_(getDisplayNameForColor(colorCategory));
                    this.f_109461_.f_91065_.m_93055_(displayName);
                    SoundInstance simpleSoundInstance = SimpleSoundInstance.m_246411_(selectedSound, Vec3.m_82512_(pos));
                    // The new instance is put in the map before m_120367_ is given it, so
                    // getActiveSound and the null-disc branch can find it by position.
                    this.f_109410_.put(pos, simpleSoundInstance);
                    this.f_109461_.m_91106_().m_120367_(simpleSoundInstance);
                }
            }
            // Called outside the lock, using the f_91073_ value checked non-null above.
            m_109550_(this.f_109461_.f_91073_, pos, selectedSound != null);
            ci.cancel();
        } else if (musicDiscItem == null) {
            // Synced item and sequence id are cleared only when a sound was registered; with no
            // sound they stay.
            synchronized (lock) {
                SoundInstance soundInstance = this.f_109410_.get(pos);
                if (soundInstance != null) {
                    this.f_109461_.m_91106_().m_120399_(soundInstance);
                    this.f_109410_.remove(pos);
                    syncedJukeboxItems.remove(pos);
                    jukeboxSequenceIds.remove(pos);
                }
            }
            // Runs even when no sound was found, passing false.
            m_109550_(this.f_109461_.f_91073_, pos, false);
            ci.cancel();
        }
    }

    // Matches against known dye colors first, then falls back to rough RGB dominance checks
    private String getColorCategory(int color) {
        // Each row pairs a reference colour with a category. A colour within 25 on every channel
        // of a row takes the first such row in table order.
        Object[][] preciseColors = {
            {16383998, "WHITE"}, {16351261, "ORANGE"}, {13061821, "MAGENTA"}, {3847130, "LIGHT_BLUE"},
            {16701501, "YELLOW"}, {8439583, "LIME"}, {15961002, "PINK"}, {4673362, "GRAY"},
            {10329495, "LIGHT_GRAY"}, {1481884, "CYAN"}, {8991416, "PURPLE"}, {3949738, "BLUE"},
            {8606770, "BROWN"}, {6192150, "GREEN"}, {11546150, "RED"}, {1908001, "BLACK"}
        };
        for (Object[] entry : preciseColors) {
            int target = (int) entry[0];
            if (colorMatches(color, target, 25)) return (String) entry[1];
        }
        // Fallback when no row matched. For example, r=200, g=60, b=40 gives RED, since 200 beats
        // both others by more than 50 and exceeds 120. The white test runs first, and anything
        // unmatched becomes NEVER.
        int r = (color >> 16) & 0xFF, g = (color >> 8) & 0xFF, b = color & 0xFF;
        if (r > 220 && g > 220 && b > 220) return "WHITE";
        if (r > g + 50 && r > b + 50 && r > 120) return "RED";
        if (g > r + 50 && g > b + 50 && g > 120) return "LIME";
        if (b > r + 50 && b > g + 50 && b > 120) return "BLUE";
        if (r < 100 && g < 100 && b < 100) return "BLACK";
        return "NEVER";
    }

    /**
     * Per-channel box test, not a distance. 0x102030 against 0x1A2A3A differs by 10 per channel
     * and matches at tolerance 25.
     */
    private boolean colorMatches(int color1, int color2, int tolerance) {
        int r1 = (color1 >> 16) & 0xFF, g1 = (color1 >> 8) & 0xFF, b1 = color1 & 0xFF;
        int r2 = (color2 >> 16) & 0xFF, g2 = (color2 >> 8) & 0xFF, b2 = color2 & 0xFF;
        return Math.abs(r1 - r2) <= tolerance && Math.abs(g1 - g2) <= tolerance && Math.abs(b1 - b2) <= tolerance;
    }

    /**
     * Title passed to m_93055_ when playback starts. Its categories must line up with the sound
     * switch so the title names the song actually played.
     */
    private String getDisplayNameForColor(String colorCategory) {
        return switch (colorCategory) {
            case "WHITE" -> "Velvetone - Shiny";
            case "ORANGE" -> "Velvetone - California";
            case "MAGENTA" -> "Velvetone - Lithium";
            case "LIGHT_BLUE" -> "Velvetone - Sadness";
            case "YELLOW" -> "Velvetone - Special";
            case "LIME" -> "Velvetone - Spy";
            case "PINK" -> "Velvetone - Family";
            case "GRAY" -> "Velvetone - Blade";
            case "LIGHT_GRAY" -> "Velvetone - Hunter";
            case "CYAN" -> "Velvetone - Holy";
            case "PURPLE" -> "Velvetone - Gurenge";
            case "BLUE" -> "Velvetone - Sadness";
            case "BROWN" -> "Velvetone - War";
            case "GREEN" -> "Velvetone - Toxicity";
            case "RED" -> "Velvetone - Bloody";
            case "BLACK" -> "Velvetone - Revenge";
            default -> "Velvetone - Never Gonna Give You Up";
        };
    }
}
