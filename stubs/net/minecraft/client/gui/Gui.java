// Stand-in for the game/Forge type net.minecraft.client.gui.Gui: a plain replacement holding only what the mod calls.
package net.minecraft.client.gui;

import java.util.*;
import java.util.function.*;

public class Gui {
    public void m_93055_(net.minecraft.network.chat.Component p0) { throw new UnsupportedOperationException(); }
}
