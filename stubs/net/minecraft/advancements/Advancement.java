// Stand-in for the game/Forge type net.minecraft.advancements.Advancement: a plain replacement holding only what the mod calls.
package net.minecraft.advancements;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final Map<String, String> criteria;
    private final String[][] requirements;

    /** criteria: criterion name to its trigger id; requirements: groups of which each needs one criterion. */
    public Advancement(ResourceLocation id, Map<String, String> criteria, String[][] requirements) {
        this.id = id;
        this.criteria = Collections.unmodifiableMap(new LinkedHashMap<>(criteria));
        this.requirements = requirements;
    }

    public Map<String, String> m_138325_() { return criteria; }
    public String[][] m_138329_() { return requirements; }

    @Override public String toString() { return "Advancement(" + id + ")"; }
}
