// Stand-in for the game/Forge type net.minecraft.advancements.AdvancementProgress: a plain replacement holding only what the mod calls.
package net.minecraft.advancements;

import java.util.*;
import java.util.function.*;

public class AdvancementProgress {
    public Iterable<String> getRemainingCriteria() { throw new UnsupportedOperationException(); }
    public boolean isDone() { throw new UnsupportedOperationException(); }
}
