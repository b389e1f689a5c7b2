// Stand-in for the game/Forge type net.minecraft.network.chat.Style: a plain replacement holding only what the mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;

/** Immutable text style: colour (RGB), the five format flags and font. */
public class Style {
    /**
     * Click, hover and insertion are not kept and no equals is defined, unlike the game's Style.
     */
    public static final Style f_131099_ = new Style(null, null, null, null, null, null, null);

    private final Integer color;
    private final Boolean bold, italic, underlined, strikethrough, obfuscated;
    private final ResourceLocation font;

    private Style(Integer color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough,
                  Boolean obfuscated, ResourceLocation font) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
        this.font = font;
    }

    /** withColor(ChatFormatting) */
    public Style m_131140_(ChatFormatting format) {
        return m_178520_(format.m_126665_());
    }

    /** withColor(int) */
    public Style m_178520_(int rgb) {
        return new Style(rgb & 0xFFFFFF, bold, italic, underlined, strikethrough, obfuscated, font);
    }

    /** withBold */
    public Style m_131136_(Boolean value) {
        return new Style(color, value, italic, underlined, strikethrough, obfuscated, font);
    }

    /** withItalic */
    public Style m_131155_(Boolean value) {
        return new Style(color, bold, value, underlined, strikethrough, obfuscated, font);
    }

    /** withFont */
    public Style m_131150_(ResourceLocation font) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated, font);
    }

    /** applyFormat: a colour code sets the colour, a format code its flag, RESET clears all. */
    public Style m_131157_(ChatFormatting format) {
        return switch (format) {
            case BOLD -> m_131136_(true);
            case ITALIC -> m_131155_(true);
            case UNDERLINE -> new Style(color, bold, italic, true, strikethrough, obfuscated, font);
            case STRIKETHROUGH -> new Style(color, bold, italic, underlined, true, obfuscated, font);
            case OBFUSCATED -> new Style(color, bold, italic, underlined, strikethrough, true, font);
            case RESET -> f_131099_;
            default -> m_131140_(format);
        };
    }

    /**
     * Gives the RGB as an Integer, null when unset, where the game's Style returns a TextColor.
     */
    public Integer getColor() {
        return color;
    }

    public ResourceLocation getFont() {
        return font;
    }
}
