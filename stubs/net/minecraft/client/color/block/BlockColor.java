// Stand-in for the game/Forge type net.minecraft.client.color.block.BlockColor: a plain replacement holding only what the mod calls.
package net.minecraft.client.color.block;

import java.util.*;
import java.util.function.*;

public interface BlockColor {
}
