// Stand-in for the game/Forge type net.minecraftforge.common.util.LazyOptional: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.util;

import java.util.*;
import java.util.function.*;

public class LazyOptional<T> {
    public static <T> net.minecraftforge.common.util.LazyOptional<T> empty() { throw new UnsupportedOperationException(); }
    public static <T> net.minecraftforge.common.util.LazyOptional<T> of(net.minecraftforge.common.util.NonNullSupplier<T> p0) { throw new UnsupportedOperationException(); }
    public <X> net.minecraftforge.common.util.LazyOptional<X> cast() { throw new UnsupportedOperationException(); }
    public void ifPresent(net.minecraftforge.common.util.NonNullConsumer<? super T> p0) { throw new UnsupportedOperationException(); }
}
