// Stand-in for the game/Forge type net.minecraftforge.common.util.MutableHashedLinkedMap: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.util;

import it.unimi.dsi.fastutil.Hash;
import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenCustomHashMap;
import java.util.*;

/** An insertion-ordered map whose keys are compared by a strategy, with inserts next to an existing key. */
public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final Hash.Strategy<? super K> strategy;
    private final List<K> order = new ArrayList<>();
    private final Object2ObjectLinkedOpenCustomHashMap<K, V> values;

    public MutableHashedLinkedMap(Hash.Strategy<? super K> strategy) {
        this.strategy = strategy;
        this.values = new Object2ObjectLinkedOpenCustomHashMap<>(strategy);
    }

    private int indexOf(K key) {
        for (int i = 0; i < order.size(); i++) if (strategy.equals(order.get(i), key)) return i;
        return -1;
    }

    public V put(K key, V value) { return insert(order.size(), key, value); }

    private V insert(int at, K key, V value) {
        int old = indexOf(key);
        if (old >= 0) {
            order.remove(old);
            if (old < at) at--;
        }
        order.add(at, key);
        return values.put(key, value);
    }

    public boolean contains(K key) { return values.containsKey(key); }

    /** Puts key right after the anchor; an absent anchor puts it at the end. */
    public V putAfter(K after, K key, V value) {
        int i = indexOf(after);
        return insert(i < 0 ? order.size() : i + 1, key, value);
    }

    /** Puts key right before the anchor; an absent anchor puts it at the end. */
    public V putBefore(K before, K key, V value) {
        int i = indexOf(before);
        return insert(i < 0 ? order.size() : i, key, value);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        List<Map.Entry<K, V>> out = new ArrayList<>();
        for (K k : order) out.add(new AbstractMap.SimpleImmutableEntry<>(k, values.get(k)));
        return out.iterator();
    }
}
