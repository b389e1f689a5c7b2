// Stand-in for the game/Forge type com.mojang.brigadier.context.CommandContext: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.context;

import java.util.*;
import java.util.function.*;

public class CommandContext<S> {
    public S getSource() { throw new UnsupportedOperationException(); }
}
