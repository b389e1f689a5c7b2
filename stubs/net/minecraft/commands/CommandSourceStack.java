// Stand-in for the game/Forge type net.minecraft.commands.CommandSourceStack: a plain replacement holding only what the mod calls.
package net.minecraft.commands;

import java.util.*;
import java.util.function.*;

public class CommandSourceStack {
    public void m_288197_(Supplier<?> p0, boolean p1) { throw new UnsupportedOperationException(); }
    public boolean m_6761_(int p0) { throw new UnsupportedOperationException(); }
    public void m_81352_(Object p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.server.level.ServerPlayer m_81375_() { throw new UnsupportedOperationException(); }
}
