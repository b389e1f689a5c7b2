// Stand-in for the game/Forge type net.minecraft.resources.ResourceLocation: a plain replacement holding only what the mod calls.
package net.minecraft.resources;

import java.util.*;
import java.util.function.*;

public class ResourceLocation {
    public ResourceLocation(String p0) { }
    public ResourceLocation(String p0, String p1) { }
    public String getNamespace() { throw new UnsupportedOperationException(); }
    public String getPath() { throw new UnsupportedOperationException(); }
    public String m_135815_() { throw new UnsupportedOperationException(); }
}
