// Stand-in boot: the class loader FML's transforming loader stands for (child-first for game and mod packages).
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Loads net.minecraft., com.mojang., net.minecraftforge. and net.zenviria. classes itself, each
 * passed through the Mixin transformer; every other class (JDK, libraries, Mixin, JUnit, standin.)
 * comes from the parent, so they exist once.
 */
public final class GameClassLoader extends ClassLoader {
    static {
        registerAsParallelCapable();
    }

    private static final String[] GAME = {"net.minecraft.", "com.mojang.", "net.minecraftforge.", "net.zenviria."};

    private final IMixinTransformer transformer;
    private final Set<String> invalid = ConcurrentHashMap.newKeySet();

    GameClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super("game", parent);
        this.transformer = transformer;
    }

    static boolean isGameClass(String name) {
        for (String p : GAME) if (name.startsWith(p)) return true;
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isGameClass(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) c = findClass(name);
            if (resolve) resolveClass(c);
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        if (invalid.contains(name)) throw new ClassNotFoundException(name + " is marked invalid by Mixin");
        byte[] bytes = readClass(getParent(), name);
        if (bytes == null) throw new ClassNotFoundException(name);
        bytes = transformer.transformClassBytes(name, name, bytes);
        int dot = name.lastIndexOf('.');
        if (dot > 0 && getDefinedPackage(name.substring(0, dot)) == null) {
            try {
                definePackage(name.substring(0, dot), null, null, null, null, null, null, null);
            } catch (IllegalArgumentException alreadyDefined) {
                // another thread defined it
            }
        }
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** The untransformed bytes of a class from the class path, or null. */
    static byte[] readClass(ClassLoader from, String name) {
        try (InputStream in = from.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    boolean isLoaded(String name) { return findLoadedClass(name) != null; }

    void markInvalid(String name) { invalid.add(name); }
}
