// Stand-in for the game/Forge type net.minecraft.network.chat.MutableComponent: a plain replacement holding only what the mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/** A literal text or a translation key with arguments, a style and appended siblings. */
public class MutableComponent implements Component {
    /**
     * No equals is defined, so equal components compare unequal here, while the game's
     * MutableComponent compares contents, style and siblings.
     */
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** withStyle(UnaryOperator) */
    public MutableComponent m_130938_(UnaryOperator<Style> op) {
        return m_6270_(op.apply(style));
    }

    /** withStyle(ChatFormatting) */
    public MutableComponent m_130940_(ChatFormatting format) {
        return m_6270_(style.m_131157_(format));
    }

    /** withStyle(ChatFormatting...) */
    public MutableComponent m_130944_(ChatFormatting... formats) {
        for (ChatFormatting f : formats) style = style.m_131157_(f);
        return this;
    }

    /** setStyle */
    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** append(String) */
    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    /** The translation key, or null for a literal. */
    public String getKey() {
        return key;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(literal != null ? literal : translate());
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    /** Resolves the key from the lang table and fills %s / %n$s / %% as the game does; a bad format shows as written. */
    private String translate() {
        String format = Language.getInstance().getOrDefault(key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '%') {
                out.append(c);
                continue;
            }
            int j = i + 1;
            while (j < format.length() && Character.isDigit(format.charAt(j))) j++;
            if (j < format.length() && format.charAt(j) == '%' && j == i + 1) {
                out.append('%');
                i = j;
                continue;
            }
            int index;
            if (j > i + 1 && j + 1 < format.length() && format.charAt(j) == '$' && format.charAt(j + 1) == 's') {
                index = Integer.parseInt(format.substring(i + 1, j)) - 1;
                j++;
            } else if (j == i + 1 && j < format.length() && format.charAt(j) == 's') {
                index = next++;
            } else {
                return format;
            }
            if (index < 0 || index >= args.length) return format;
            Object arg = args[index];
            out.append(arg instanceof Component component ? component.getString() : String.valueOf(arg));
            i = j;
        }
        return out.toString();
    }

    /**
     * Gives the plain text, while the game's MutableComponent prints a debug form naming its
     * contents, siblings and style.
     */
    @Override
    public String toString() {
        return getString();
    }
}
