// Stand-in for the game/Forge type com.mojang.brigadier.tree.LiteralCommandNode: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.tree;

import java.util.*;
import java.util.function.*;

public class LiteralCommandNode<S> {
}
