// Stand-in for the game/Forge type net.minecraft.world.damagesource.DamageSource: a plain replacement holding only what the mod calls.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;

public class DamageSource {
    public Object getEntity() { throw new UnsupportedOperationException(); }
}
