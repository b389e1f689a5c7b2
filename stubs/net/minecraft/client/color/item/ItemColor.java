// Stand-in for the game/Forge type net.minecraft.client.color.item.ItemColor: a plain replacement holding only what the mod calls.
package net.minecraft.client.color.item;

import java.util.*;
import java.util.function.*;

public interface ItemColor {
}
