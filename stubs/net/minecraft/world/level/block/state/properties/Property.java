// Stand-in for the game/Forge type net.minecraft.world.level.block.state.properties.Property: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, Class<T> clazz, List<T> values) {
        this.name = name; this.values = List.copyOf(values);
    }

    public String m_61708_() { return name; }
    public Collection<T> m_6908_() { return values; }

    @Override public String toString() { return name; }
}
