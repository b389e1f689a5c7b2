// Stand-in for the game/Forge type net.minecraftforge.common.ForgeConfigSpec: a plain replacement holding only what the mod calls.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    public static class BooleanValue extends net.minecraftforge.common.ForgeConfigSpec.ConfigValue<Boolean> {
    }
    public static class Builder {
        public Builder() { }
        public <V extends java.lang.Enum<V>> net.minecraftforge.common.ForgeConfigSpec.EnumValue<V> defineEnum(String p0, V p1) { throw new UnsupportedOperationException(); }
        public net.minecraftforge.common.ForgeConfigSpec build() { throw new UnsupportedOperationException(); }
        public net.minecraftforge.common.ForgeConfigSpec.Builder comment(String p0) { throw new UnsupportedOperationException(); }
        public net.minecraftforge.common.ForgeConfigSpec.BooleanValue define(String p0, boolean p1) { throw new UnsupportedOperationException(); }
        public net.minecraftforge.common.ForgeConfigSpec.DoubleValue defineInRange(String p0, double p1, double p2, double p3) { throw new UnsupportedOperationException(); }
        public net.minecraftforge.common.ForgeConfigSpec.IntValue defineInRange(String p0, int p1, int p2, int p3) { throw new UnsupportedOperationException(); }
        public net.minecraftforge.common.ForgeConfigSpec.ConfigValue<List<? extends String>> defineList(String p0, List<Object> p1, Function<?,?> p2) { throw new UnsupportedOperationException(); }
        public net.minecraftforge.common.ForgeConfigSpec.Builder pop() { throw new UnsupportedOperationException(); }
        public net.minecraftforge.common.ForgeConfigSpec.Builder push(String p0) { throw new UnsupportedOperationException(); }
    }
    public static class ConfigValue<T> implements Supplier<T> {
        public T get() { throw new UnsupportedOperationException(); }
    }
    public static class DoubleValue extends net.minecraftforge.common.ForgeConfigSpec.ConfigValue<Double> {
    }
    public static class EnumValue<T extends java.lang.Enum<T>> extends net.minecraftforge.common.ForgeConfigSpec.ConfigValue<T> {
    }
    public static class IntValue extends net.minecraftforge.common.ForgeConfigSpec.ConfigValue<Integer> {
    }
}
