// Stand-in for the game/Forge type net.minecraft.world.damagesource.DamageSources: a plain replacement holding only what the mod calls.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;

public class DamageSources {
    public Object magic() { throw new UnsupportedOperationException(); }
    public Object m_269425_() { throw new UnsupportedOperationException(); }
}
