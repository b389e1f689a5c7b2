// Stand-in for the game/Forge type net.minecraft.network.syncher.SynchedEntityData: a plain replacement holding only what the mod calls.
package net.minecraft.network.syncher;

import java.util.*;
import java.util.function.*;

public class SynchedEntityData {
    public List<net.minecraft.network.syncher.SynchedEntityData.DataValue<?>> m_252804_() { throw new UnsupportedOperationException(); }
    public static class DataValue<T0> {
    }
}
