// Stand-in for the game/Forge type com.mojang.brigadier.suggestion.Suggestion: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;

public class Suggestion implements Comparable<Suggestion> {
    private final StringRange range;
    private final String text;

    public Suggestion(StringRange range, String text) {
        this.range = range;
        this.text = text;
    }

    public StringRange getRange() { return range; }
    public String getText() { return text; }

    /** The same suggestion widened to range, padded with the command's own text. */
    public Suggestion expand(String command, StringRange range) {
        if (range.equals(this.range)) return this;
        // Without Brigadier's side checks, a range that does not enclose this one throws
        // StringIndexOutOfBoundsException instead of padding one side.
        String before = command.substring(range.getStart(), this.range.getStart());
        String after = command.substring(this.range.getEnd(), range.getEnd());
        return new Suggestion(range, before + text + after);
    }

    public int compareToIgnoreCase(Suggestion other) {
        return text.compareToIgnoreCase(other.text);
    }

    @Override
    public int compareTo(Suggestion other) {
        return text.compareTo(other.text);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Suggestion s && s.range.equals(range) && s.text.equals(text);
    }

    @Override
    public int hashCode() {
        return 31 * range.hashCode() + text.hashCode();
    }

    @Override
    public String toString() {
        // Gives only the text; Brigadier's toString also lists range and tooltip.
        return text;
    }
}
