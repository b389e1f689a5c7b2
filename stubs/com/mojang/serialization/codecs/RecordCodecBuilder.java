// Stand-in for the game/Forge type com.mojang.serialization.codecs.RecordCodecBuilder: a plain replacement holding only what the mod calls.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;

import java.util.Map;
import java.util.function.Function;

/** One part of a record codec: how to read an F from the record's map, and how to write it from the record O. */
public abstract class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private RecordCodecBuilder() {
    }

    abstract <T> DataResult<F> read(DynamicOps<T> ops, MapLike<T> input);

    abstract <T> DataResult<Map<T, T>> write(O record, DynamicOps<T> ops, Map<T, T> fields);

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
        return (RecordCodecBuilder<O, F>) box;
    }

    public static <O> Instance<O> instance() {
        return new Instance<>();
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>() {
            <T> DataResult<F> read(DynamicOps<T> ops, MapLike<T> input) { return codec.decode(ops, input); }
            <T> DataResult<Map<T, T>> write(O record, DynamicOps<T> ops, Map<T, T> fields) { return codec.encode(getter.apply(record), ops, fields); }
        };
    }

    public static <O, F> RecordCodecBuilder<O, F> point(F value) {
        return new RecordCodecBuilder<>() {
            <T> DataResult<F> read(DynamicOps<T> ops, MapLike<T> input) { return DataResult.success(value); }
            <T> DataResult<Map<T, T>> write(O record, DynamicOps<T> ops, Map<T, T> fields) { return DataResult.success(fields); }
        };
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return build(builder.apply(instance())).codec();
    }

    public static <O> MapCodec<O> build(App<Mu<O>, O> builderBox) {
        RecordCodecBuilder<O, O> builder = unbox(builderBox);
        return new MapCodec<O>() {
            public <T> DataResult<O> decode(DynamicOps<T> ops, MapLike<T> input) { return builder.read(ops, input); }
            public <T> DataResult<Map<T, T>> encode(O input, DynamicOps<T> ops, Map<T, T> fields) { return builder.write(input, ops, fields); }
        };
    }

    /**
     * Groups come only in sizes one, two and four, and map, ap2 and ap3 are absent.
     * DataFixerUpper's Instance groups one to sixteen parts and has all of these.
     */
    public static final class Instance<O> implements Applicative<RecordCodecBuilder.Mu<O>, Instance.Mu<O>> {
        public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) {
            return new Products.P1<>(t1);
        }

        public <T1, T2> Products.P2<RecordCodecBuilder.Mu<O>, T1, T2> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2) {
            return new Products.P2<>(t1, t2);
        }

        public <T1, T2, T3, T4> Products.P4<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4) {
            return new Products.P4<>(t1, t2, t3, t4);
        }

        @Override
        public <A> App<RecordCodecBuilder.Mu<O>, A> point(A a) {
            return RecordCodecBuilder.point(a);
        }

        /** Reads the function part, then the argument part, and applies one to the other; writes both parts. */
        @Override
        public <A, R> App<RecordCodecBuilder.Mu<O>, R> ap(App<RecordCodecBuilder.Mu<O>, Function<A, R>> func, App<RecordCodecBuilder.Mu<O>, A> arg) {
            RecordCodecBuilder<O, Function<A, R>> f = unbox(func);
            RecordCodecBuilder<O, A> a = unbox(arg);
            return new RecordCodecBuilder<O, R>() {
                <T> DataResult<R> read(DynamicOps<T> ops, MapLike<T> input) {
                    return f.read(ops, input).flatMap(fn -> a.read(ops, input).map(fn));
                }

                <T> DataResult<Map<T, T>> write(O record, DynamicOps<T> ops, Map<T, T> fields) {
                    return f.write(record, ops, fields).flatMap(m -> a.write(record, ops, m));
                }
            };
        }

        public static final class Mu<O> implements Applicative.Mu {
        }
    }

    public static final class Mu<O> implements K1 {
    }
}
