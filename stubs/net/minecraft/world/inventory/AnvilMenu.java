// Stand-in for the game/Forge type net.minecraft.world.inventory.AnvilMenu: a plain replacement holding only what the mod calls.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.*;

public class AnvilMenu {
    public net.minecraft.world.inventory.Slot m_38853_(int p0) { throw new UnsupportedOperationException(); }
    public void m_38946_() { throw new UnsupportedOperationException(); }
}
