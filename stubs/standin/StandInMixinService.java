// Stand-in boot: the Mixin service for this launcher (class provider, bytecode provider and class tracker in one).
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class StandInMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IClassTracker {
    /** Every Mixin message at WARN or worse, for a test to assert there are none. */
    public static final List<String> PROBLEMS = Collections.synchronizedList(new ArrayList<>());

    private final ClassLoader parent = StandInMixinService.class.getClassLoader();
    private IMixinTransformerFactory factory;
    private GameClassLoader loader;

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory f) factory = f;
        super.offer(internal);
    }

    IMixinTransformer createTransformer() { return factory.createTransformer(); }

    void setLoader(GameClassLoader loader) { this.loader = loader; }

    @Override public String getName() { return "StandIn"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return this; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return parent.getResourceAsStream(name); }
    @Override public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel() { return MixinEnvironment.CompatibilityLevel.JAVA_17; }

    @Override
    protected ILogger createLogger(String name) {
        return new LoggerAdapterAbstract(name) {
            @Override public String getType() { return "StandIn"; }

            @Override public void catching(Level level, Throwable t) { log(level, "Catching", t); }

            @Override
            public void log(Level level, String message, Object... params) {
                FormattedMessage m = new FormattedMessage(message, params);
                emit(level, m.getMessage(), m.hasThrowable() ? m.getThrowable() : null);
            }

            @Override public void log(Level level, String message, Throwable t) { emit(level, message, t); }

            @Override public <T extends Throwable> T throwing(T t) { emit(Level.WARN, "Throwing", t); return t; }

            private void emit(Level level, String message, Throwable t) {
                // Level runs from FATAL down to TRACE, so WARN, ERROR and FATAL are kept in
                // PROBLEMS and printed with any throwable; lower levels print only when
                // mixin.debug.verbose is set.
                if (level.compareTo(Level.WARN) <= 0) {
                    PROBLEMS.add(level + " " + message + (t == null ? "" : " " + t));
                    System.err.println("[Mixin/" + level + "] " + message);
                    if (t != null) t.printStackTrace();
                } else if (Boolean.getBoolean("mixin.debug.verbose")) {
                    System.err.println("[Mixin/" + level + "] " + message);
                }
            }
        };
    }

    // IClassProvider
    @Override @Deprecated public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, loader != null ? loader : parent); }
    @Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, parent); }

    // IClassBytecodeProvider: untransformed bytes from the class path
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        byte[] bytes = GameClassLoader.readClass(parent, name.replace('/', '.'));
        if (bytes == null) throw new ClassNotFoundException(name);
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, readerFlags);
        return node;
    }

    // IClassTracker
    @Override public void registerInvalidClass(String name) { if (loader != null) loader.markInvalid(name.replace('/', '.')); }
    @Override public boolean isClassLoaded(String name) { return loader != null && loader.isLoaded(name.replace('/', '.')); }
    /**
     * No class is ever restricted here; Mixin's LaunchWrapper service reports the class loader and
     * transformer exclusions that cover a class.
     */
    @Override public String getClassRestrictions(String name) { return ""; }
}
