// Stand-in for the game/Forge type net.minecraft.resources.ResourceKey: a plain replacement holding only what the mod calls.
package net.minecraft.resources;

import java.util.*;
import java.util.function.*;

public class ResourceKey<T> {
    public net.minecraft.resources.ResourceLocation m_135782_() { throw new UnsupportedOperationException(); }
}
