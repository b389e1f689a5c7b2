// Stand-in for the game/Forge type net.minecraft.advancements.AdvancementProgress: a plain replacement holding only what the mod calls.
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();
    private String[][] requirements = new String[0][];

    /** update: takes the advancement's criteria, keeping what was already obtained. */
    public void m_8198_(Map<String, String> criteriaOf, String[][] requirements) {
        criteria.keySet().retainAll(criteriaOf.keySet());
        for (String name : criteriaOf.keySet()) criteria.putIfAbsent(name, false);
        this.requirements = requirements;
    }

    /** isDone: every requirement group has an obtained criterion. */
    public boolean m_8193_() {
        if (requirements.length == 0) return false;
        for (String[] group : requirements) {
            boolean any = false;
            for (String name : group) any |= criteria.getOrDefault(name, false);
            if (!any) return false;
        }
        return true;
    }
    public boolean isDone() { return m_8193_(); }

    /** grantProgress: false when unknown or already obtained. */
    public boolean m_8196_(String name) {
        if (!criteria.containsKey(name) || criteria.get(name)) return false;
        criteria.put(name, true);
        return true;
    }

    public Iterable<String> m_8219_() {
        List<String> out = new ArrayList<>();
        criteria.forEach((k, v) -> { if (!v) out.add(k); });
        return out;
    }
    public Iterable<String> getRemainingCriteria() { return m_8219_(); }
}
