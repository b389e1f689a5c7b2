// Stand-in for the game/Forge type net.minecraft.world.InteractionResult: a plain replacement holding only what the mod calls.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

public enum InteractionResult {
    CONSUME, PASS, SUCCESS;
    public static Object m_19078_(boolean p0) { throw new UnsupportedOperationException(); }
}
