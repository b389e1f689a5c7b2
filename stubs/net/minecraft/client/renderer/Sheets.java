// Stand-in for the game/Forge type net.minecraft.client.renderer.Sheets: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer;

import java.util.*;
import java.util.function.*;

public class Sheets {
    public static Object f_265912_;
    public static Object m_266442_() { throw new UnsupportedOperationException(); }
}
