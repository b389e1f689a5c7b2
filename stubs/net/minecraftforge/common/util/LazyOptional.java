// Stand-in for the game/Forge type net.minecraftforge.common.util.LazyOptional: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.util;

import java.util.Optional;

/** Resolves its supplier once, on first use; invalidate() makes it empty for good. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private NonNullSupplier<T> supplier;
    private T value;
    private boolean valid;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
        this.valid = supplier != null;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T resolveValue() {
        if (!valid) return null;
        if (value == null) value = java.util.Objects.requireNonNull(supplier.get(), "Supplier should not return null value");
        return value;
    }

    public boolean isPresent() { return resolveValue() != null; }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        T v = resolveValue();
        if (v != null) consumer.accept(v);
    }

    public Optional<T> resolve() { return Optional.ofNullable(resolveValue()); }
}
