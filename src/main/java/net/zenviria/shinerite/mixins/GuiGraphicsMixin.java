package net.zenviria.shinerite.mixins;

import com.mojang.blaze3d.systems.RenderSystem;

import javax.annotation.Nullable;

import net.zenviria.shinerite.configuration.client.ItemStatusBarConfig;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws an extra bar for imbued uses on top of the vanilla item decorations in GUI slots.
 */
@Mixin(GuiGraphics.class)
public abstract class GuiGraphicsMixin {

    // NOTE: Inject into GUI rendering to draw custom Imbued durability bar
    @Inject(
            method = "renderItemDecorations(Lnet/minecraft/client/gui/Font;Lnet/minecraft/world/item/ItemStack;IILjava/lang/String;)V",
            at = @At("TAIL")
    )
    public void renderImbuedUsesBar(Font font, ItemStack itemStack, int x, int y, @Nullable String customText, CallbackInfo ci) {

        // NOTE: Check for Imbued Durability Bar setting
        if (!ItemStatusBarConfig.IMBUED_BAR.get()) return;

        // NOTE: Check the item is non-empty and not stackable
        if (itemStack.m_41619_() || itemStack.m_41741_() > 1) return;

        // NOTE: Check the item has relevant NBT
        CompoundTag tag = itemStack.m_41783_();
        if (tag == null) return;

        // All three tags must exist before anything is drawn.
        if (!tag.m_128425_("ImbuedEffects", Tag.TAG_LIST)) return;
        if (!tag.m_128425_("ImbuedUses", Tag.TAG_INT) || !tag.m_128425_("MaxImbuedUses", Tag.TAG_INT)) return;

        GuiGraphics guiGraphics = (GuiGraphics) (Object) this;

        // NOTE: Setup rendering state
        guiGraphics.m_280168_().m_85836_();
        // Depth testing is off only while the bar is drawn. The push here and the pop below must
        // stay paired.
        RenderSystem.disableDepthTest();

        // NOTE: Draw the custom imbued uses bar
        renderImbuedBar(itemStack, x, y);

        // NOTE: Restore rendering state
        RenderSystem.enableDepthTest();
        guiGraphics.m_280168_().m_85849_();
    }

    // NOTE: Main method to render the durability bar
    private void renderImbuedBar(ItemStack itemStack, int x, int y)
    {
        // NOTE: Retrieve Imbued use data from the item NBT
        CompoundTag tag = itemStack.m_41784_();
        int uses = tag.m_128451_("ImbuedUses");
        int maxUses = tag.m_128451_("MaxImbuedUses");
        if (maxUses <= 0) maxUses = 1; // NOTE: Avoid division by zero

        float pct = (float) uses / maxUses; // NOTE: Percentage of uses remaining

        int barWidth = 13;
        int barHeight = 2;

        // NOTE: Apply position offsets from configuration
        int barX = x + ItemStatusBarConfig.IMBUED_BAR_POS_X.get();
        int barY = y + ItemStatusBarConfig.IMBUED_BAR_POS_Y.get();

        // For example, 3 of 10 uses gives 0.3 × 13 = 3.9, which becomes 3 px. 1 of 20 gives 0.65,
        // which becomes 0 and is then raised to 1.
        int w = (int)(pct * barWidth); // NOTE: Width of the filled portion of the bar
        if (w == 0 && pct > 0) w = 1;  // NOTE: Ensure at least 1px filled if uses > 0

        // ----------------------------
        //     COLOR HANDLING
        // ----------------------------

        // NOTE: Retrieve ImbuedColor or fall back to light cyan (0x55FFFF)
        int baseColor = tag.m_128425_("ImbuedColor", Tag.TAG_INT)
                ? tag.m_128451_("ImbuedColor")
                : 0x55FFFF;

        // NOTE: Brighten the color by 50 per RGB channel for highlight effect
        int brighter = lightenColor(baseColor);

        // NOTE: Start drawing the bar
        GuiGraphics guiGraphics = (GuiGraphics) (Object) this;
        // This inner push/pop keeps the Z translation from leaking into the caller's pose.
        guiGraphics.m_280168_().m_85836_();

        // NOTE: Push Z to ensure the bar renders above other GUI elements
        guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 200.0F);

        // NOTE: Draw black background (max uses)
        guiGraphics.m_280509_(barX, barY, barX + barWidth, barY + barHeight, 0xFF000000);

        // NOTE: Draw the filled portion with full alpha
        guiGraphics.m_280509_(barX, barY, barX + w, barY + barHeight - 1, 0xFF000000 | brighter);

        // The fill is one pixel shorter than the background, so the bottom row of the bar stays
        // black.
        guiGraphics.m_280168_().m_85849_();
    }

    // NOTE: Helper to brighten each RGB channel by 50
    private static int lightenColor(int color)
    {
        // Alpha is stripped here and the caller ORs in 0xFF000000. For example, 0x55FFFF becomes
        // 0x87FFFF (85 + 50 = 135), and any channel above 205 clamps at 255.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8)  & 0xFF;
        int b = color & 0xFF;

        r = Math.min(255, r + 50);
        g = Math.min(255, g + 50);
        b = Math.min(255, b + 50);

        return (r << 16) | (g << 8) | b;
    }
}
