// Stand-in for the game/Forge type com.mojang.serialization.DynamicOps: a plain replacement holding only what the mod calls.
package com.mojang.serialization;

import java.util.LinkedHashMap;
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

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<Map<String, T>> getMapValues(T input);

    default T createFloat(float value) { return createNumeric(value); }

    default DataResult<MapLike<T>> getMap(T input) {
        return getMapValues(input).map(values -> values::get);
    }

    /** The same value in another format. */
    default <U> U convertTo(DynamicOps<U> outOps, T input) {
        if (outOps == this) {
            @SuppressWarnings("unchecked") U same = (U) input;
            return same;
        }
        DataResult<Map<String, T>> map = getMapValues(input);
        if (map.result().isPresent()) {
            Map<U, U> out = new LinkedHashMap<>();
            map.result().get().forEach((k, v) -> out.put(outOps.createString(k), convertTo(outOps, v)));
            return outOps.createMap(out);
        }
        DataResult<Stream<T>> list = getStream(input);
        if (list.result().isPresent()) return outOps.createList(list.result().get().map(v -> convertTo(outOps, v)));
        DataResult<String> string = getStringValue(input);
        if (string.result().isPresent()) return outOps.createString(string.result().get());
        DataResult<Number> number = getNumberValue(input);
        if (number.result().isPresent()) return outOps.createNumeric(number.result().get());
        return outOps.empty();
    }
}
