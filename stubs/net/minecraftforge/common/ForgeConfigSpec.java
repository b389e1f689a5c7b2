// Stand-in for the game/Forge type net.minecraftforge.common.ForgeConfigSpec: a plain replacement holding only what the mod calls.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.*;
import java.util.function.*;
import net.minecraftforge.fml.config.IConfigSpec;

/**
 * A fixed list of typed entries under dotted paths. load(file) reads a TOML file, puts the default
 * (with its comment) where an entry is absent or invalid, clamps numbers to their range, and writes
 * the file back when anything was corrected.
 */
public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> levelComments;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> levelComments) {
        this.values = values;
        this.levelComments = levelComments;
        values.forEach(v -> v.spec = this);
    }

    /**
     * Forge's own ForgeConfigSpec has no load(Path); its config tracker opens the file and passes
     * the config to the spec through acceptConfig.
     */
    @Override
    public void load(Path file) {
        try {
            java.nio.file.Files.createDirectories(file.toAbsolutePath().getParent());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        CommentedFileConfig cfg = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        cfg.load();
        boolean dirty = false;
        for (ConfigValue<?> v : values) {
            Object raw = cfg.get(v.path);
            Object fixed = raw == null ? null : v.correct(raw);
            if (fixed == null) fixed = v.defaultRaw();
            if (!fixed.equals(raw)) {
                cfg.set(v.path, fixed);
                dirty = true;
            }
            if (v.comment != null && !v.comment.equals(cfg.getComment(v.path))) {
                cfg.setComment(v.path, v.comment);
                dirty = true;
            }
            v.cached = null;
        }
        for (Map.Entry<List<String>, String> c : levelComments.entrySet()) {
            if (!c.getValue().equals(cfg.getComment(c.getKey()))) {
                cfg.setComment(c.getKey(), c.getValue());
                dirty = true;
            }
        }
        config = cfg;
        if (dirty) save();
    }

    public void save() {
        if (config == null) throw new IllegalStateException("Config is not loaded");
        config.save();
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> levelComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            if (comment != null) levelComments.put(List.copyOf(currentPath), indent(comment));
            comment = null;
            return this;
        }

        public Builder pop() { return pop(1); }

        public Builder pop(int count) {
            if (count > currentPath.size()) throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
            for (int i = 0; i < count; i++) currentPath.remove(currentPath.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value, String path, String extraComment) {
            value.path = new ArrayList<>(currentPath);
            value.path.addAll(Arrays.asList(path.split("\\.")));
            String c = comment;
            if (extraComment != null) c = c == null ? extraComment : c + "\n" + extraComment;
            value.comment = c == null ? null : indent(c);
            comment = null;
            for (ConfigValue<?> v : values) if (v.path.equals(value.path)) throw new IllegalArgumentException("Duplicate config entry " + value.path);
            values.add(value);
            return value;
        }

        private static String indent(String comment) { return comment.lines().map(l -> " " + l.strip()).reduce((a, b) -> a + "\n" + b).orElse(""); }

        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(defaultValue), path, null); }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(defaultValue, raw -> defaultValue.getClass().isInstance(raw) ? raw : null), path, null);
        }

        /**
         * The range note always reads "min ~ max" here, while Forge writes "> min" when max is
         * Integer.MAX_VALUE and "< max" when min is Integer.MIN_VALUE.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(defaultValue, min, max), path, "Range: " + min + " ~ " + max); }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(defaultValue, min, max), path, "Range: " + min + " ~ " + max); }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            StringJoiner allowed = new StringJoiner(", ", "Allowed Values: ", "");
            for (V c : defaultValue.getDeclaringClass().getEnumConstants()) allowed.add(c.name());
            return add(new EnumValue<>(defaultValue), path, allowed.toString());
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            List<? extends T> def = List.copyOf(defaultValue);
            return add(new ConfigValue<List<? extends T>>(def, raw -> raw instanceof List<?> l ? l.stream().filter(elementValidator).toList() : null), path, null);
        }

        public ForgeConfigSpec build() {
            if (!currentPath.isEmpty()) throw new IllegalStateException("Unbalanced push/pop, still inside " + currentPath);
            return new ForgeConfigSpec(List.copyOf(values), Map.copyOf(levelComments));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T defaultValue;
        private final UnaryOperator<Object> corrector;
        List<String> path;
        String comment;
        ForgeConfigSpec spec;
        T cached;

        ConfigValue(T defaultValue, UnaryOperator<Object> corrector) {
            this.defaultValue = defaultValue;
            this.corrector = corrector;
        }

        /** The stored form of a raw file value, or null when it cannot be used. */
        Object correct(Object raw) { return corrector.apply(raw); }

        Object toRaw(T value) { return value; }

        Object defaultRaw() { return toRaw(defaultValue); }

        @SuppressWarnings("unchecked")
        T fromRaw(Object raw) { return (T) raw; }

        public List<String> getPath() { return path; }

        @Override
        public T get() {
            if (spec == null || spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            if (cached == null) cached = fromRaw(spec.config.get(path));
            return cached;
        }

        /** Changes the value in the loaded config (the spec's save() writes the file). */
        public void set(T value) {
            if (spec == null || spec.config == null) throw new IllegalStateException("Cannot set config value before config is loaded: " + path);
            spec.config.set(path, toRaw(value));
            cached = null;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean def) { super(def, raw -> raw instanceof Boolean ? raw : null); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int def, int min, int max) { super(def, raw -> raw instanceof Number n ? (Object) (int) Math.max(min, Math.min(max, n.longValue())) : null); }

        @Override
        Integer fromRaw(Object raw) { return ((Number) raw).intValue(); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double def, double min, double max) { super(def, raw -> raw instanceof Number n ? (Object) Math.max(min, Math.min(max, n.doubleValue())) : null); }

        @Override
        Double fromRaw(Object raw) { return ((Number) raw).doubleValue(); }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        private final Class<T> type;

        EnumValue(T def) {
            super(def, null);
            type = def.getDeclaringClass();
        }

        @Override
        Object correct(Object raw) {
            for (T c : type.getEnumConstants()) if (c.name().equalsIgnoreCase(String.valueOf(raw))) return c.name();
            return null;
        }

        @Override
        Object toRaw(T value) { return value.name(); }

        @Override
        T fromRaw(Object raw) { return Enum.valueOf(type, (String) correct(raw)); }
    }
}
