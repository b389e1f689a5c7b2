// Stand-in for the game/Forge type net.minecraft.client.gui.Font: a plain replacement holding only what the mod calls.
package net.minecraft.client.gui;

import java.util.*;
import java.util.function.*;

public class Font {
}
