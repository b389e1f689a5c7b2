/*
 * Replaces the hover tooltip of shiny music discs with one grey line naming the song chosen by the
 * disc's colour, using the same colour categories as LevelRendererMixin's playback choice. For
 * shiny discs the original method is cancelled at its head, so none of its lines are added; other
 * records are left alone.
 */
package net.zenviria.shinerite.mixins;

import java.util.List;

import javax.annotation.Nullable;

import net.zenviria.shinerite.item.MusicDiscShinyItem;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RecordItem.class)
public abstract class RecordItemMixin {
    @Inject(method = "appendHoverText", at = @At("HEAD"), cancellable = true)
    private void customShinyDiscTooltip(ItemStack stack, @Nullable Level level, List<Component> tooltipLines, TooltipFlag flag, CallbackInfo ci) {
        if (stack.m_41720_() instanceof MusicDiscShinyItem shinyDisc) {
            ci.cancel();
            int color = shinyDisc.getColor(stack);
            String colorCategory = getColorCategory(color);
            // Names mirror the titles built in LevelRendererMixin, except that the default shows
            // ??? rather than a song. Keep both switches and both category tables in step when
            // adding a category, or the tooltip and the played song disagree.
            String songName = switch (colorCategory) {
                case "WHITE" -> "Shiny";
                case "ORANGE" -> "California";
                case "MAGENTA" -> "Lithium";
                case "LIGHT_BLUE" -> "Sadness";
                case "YELLOW" -> "Special";
                case "LIME" -> "Spy";
                case "PINK" -> "Family";
                case "GRAY" -> "Blade";
                case "LIGHT_GRAY" -> "Hunter";
                case "CYAN" -> "Holy";
                case "PURPLE" -> "Gurenge";
                case "BLUE" -> "Sadness";
                case "BROWN" -> "War";
                case "GREEN" -> "Toxicity";
                case "RED" -> "Bloody";
                case "BLACK" -> "Revenge";
                default -> "???";
            };
            tooltipLines.add(Component.m_237113_("Velvetone - " + songName).m_130940_(ChatFormatting.GRAY));
        }
    }

    // Matches against known dye colors first, then falls back to rough RGB dominance checks
    private String getColorCategory(int color) {
        // Each inner array holds one colour and lines up by index with names, so inserting or
        // reordering in one array without the other shifts every category. The first row within 25
        // per channel wins.
        int[][] preciseColors = {
            {16383998}, {16351261}, {13061821}, {3847130}, {16701501}, {8439583}, {15961002}, {4673362},
            {10329495}, {1481884}, {8991416}, {3949738}, {8606770}, {6192150}, {11546150}, {1908001}
        };
        String[] names = {"WHITE", "ORANGE", "MAGENTA", "LIGHT_BLUE", "YELLOW", "LIME", "PINK", "GRAY",
                         "LIGHT_GRAY", "CYAN", "PURPLE", "BLUE", "BROWN", "GREEN", "RED", "BLACK"};
        for (int i = 0; i < preciseColors.length; i++) {
            int target = preciseColors[i][0];
            if (colorMatches(color, target, 25)) return names[i];
        }
        // Same fallback as in LevelRendererMixin. For example, r=230, g=235, b=240 becomes WHITE
        // when no row matched, since all three exceed 220.
        int r = (color >> 16) & 0xFF, g = (color >> 8) & 0xFF, b = color & 0xFF;
        if (r > 220 && g > 220 && b > 220) return "WHITE";
        if (r > g + 50 && r > b + 50 && r > 120) return "RED";
        if (g > r + 50 && g > b + 50 && g > 120) return "LIME";
        if (b > r + 50 && b > g + 50 && b > 120) return "BLUE";
        if (r < 100 && g < 100 && b < 100) return "BLACK";
        return "NEVER";
    }

    /**
     * Passes only if each channel differs by at most tolerance. 0x808080 against 0x9A8080 differs
     * by 26 in red, so it fails at 25.
     */
    private boolean colorMatches(int color1, int color2, int tolerance) {
        int r1 = (color1 >> 16) & 0xFF, g1 = (color1 >> 8) & 0xFF, b1 = color1 & 0xFF;
        int r2 = (color2 >> 16) & 0xFF, g2 = (color2 >> 8) & 0xFF, b2 = color2 & 0xFF;
        return Math.abs(r1 - r2) <= tolerance && Math.abs(g1 - g2) <= tolerance && Math.abs(b1 - b2) <= tolerance;
    }
}
