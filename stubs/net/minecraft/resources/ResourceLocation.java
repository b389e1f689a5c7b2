// Stand-in for the game/Forge type net.minecraft.resources.ResourceLocation: a plain replacement holding only what the mod calls.
package net.minecraft.resources;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.ResourceLocationException;
import net.minecraft.network.chat.Component;

public class ResourceLocation implements Comparable<ResourceLocation> {
    public static final SimpleCommandExceptionType f_135803_ = new SimpleCommandExceptionType(Component.m_237115_("argument.id.invalid"));

    private final String namespace;
    private final String path;

    public ResourceLocation(String location) {
        this(split(location));
    }

    public ResourceLocation(String namespace, String path) {
        this(new String[]{namespace, path});
    }

    private ResourceLocation(String[] parts) {
        this.namespace = parts[0].isEmpty() ? "minecraft" : parts[0];
        this.path = parts[1];
        for (char c : namespace.toCharArray()) {
            if (!m_135835_(c)) throw new ResourceLocationException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        }
        for (char c : path.toCharArray()) {
            if (!m_135835_(c) && c != '/') throw new ResourceLocationException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        }
    }

    private static String[] split(String location) {
        int i = location.indexOf(':');
        return i < 0 ? new String[]{"minecraft", location} : new String[]{location.substring(0, i), location.substring(i + 1)};
    }

    /** tryParse: null instead of an exception for an invalid id. */
    public static ResourceLocation m_135820_(String location) {
        try {
            return new ResourceLocation(location);
        } catch (ResourceLocationException e) {
            return null;
        }
    }

    /** read: the id at the reader's cursor, as the resource location command argument reads it. */
    public static ResourceLocation m_135818_(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && m_135816_(reader.peek())) reader.skip();
        String text = reader.getString().substring(start, reader.getCursor());
        try {
            return new ResourceLocation(text);
        } catch (ResourceLocationException e) {
            reader.setCursor(start);
            throw f_135803_.createWithContext(reader);
        }
    }

    /** isAllowedInResourceLocation: the characters an id may hold at all. */
    public static boolean m_135816_(char c) {
        return m_135835_(c) || c == '/' || c == ':';
    }

    /** validNamespaceChar */
    public static boolean m_135835_(char c) {
        return c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9');
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    public String m_135827_() {
        return getNamespace();
    }

    public String m_135815_() {
        return getPath();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation other) {
        int c = path.compareTo(other.path);
        return c != 0 ? c : namespace.compareTo(other.namespace);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
