// Stand-in for the game/Forge type net.minecraft.ChatFormatting: a plain replacement holding only what the mod calls.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum ChatFormatting {
    BLUE, GOLD, GRAY, GREEN, ITALIC, RED, WHITE, YELLOW;
}
