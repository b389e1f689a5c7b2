// Stand-in for the game/Forge type com.mojang.serialization.DynamicOps: a plain replacement holding only what the mod calls.
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

/** How to build and read values of one data format T (JSON here). */
public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number n);

    T createString(String value);

    T createList(Stream<T> input);

    T createMap(Map<T, T> map);

    DataResult<Number> getNumberValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<Map<String, T>> getMapValues(T input);

    default T createFloat(float value) { return createNumeric(value); }

    default DataResult<MapLike<T>> getMap(T input) {
        return getMapValues(input).map(values -> values::get);
    }
}
