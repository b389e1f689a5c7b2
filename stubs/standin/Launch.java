// Stand-in boot (FML's launcher part): starts the real Mixin library once per JVM and makes the transforming class loader.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

/**
 * Parent-side start: nothing here names a game class. Game and mod classes are loaded by
 * {@link GameClassLoader}, which passes them through the Mixin transformer.
 */
public final class Launch {
    private static GameClassLoader loader;

    private Launch() { }

    /** The transforming class loader; the first call boots Mixin with the mixin configs named in mods.toml. */
    public static synchronized ClassLoader loader() {
        if (loader != null) return loader;
        ClassLoader parent = Launch.class.getClassLoader();
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : mixinConfigs(parent)) Mixins.addConfiguration(config);
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot move Mixin to its DEFAULT phase", e);
        }
        StandInMixinService service = (StandInMixinService) MixinService.getService();
        loader = new GameClassLoader(parent, service.createTransformer());
        service.setLoader(loader);
        return loader;
    }

    /** The [[mixins]] config= entries of every META-INF/mods.toml on the class path. */
    static List<String> mixinConfigs(ClassLoader cl) {
        List<String> out = new ArrayList<>();
        for (Config toml : modFiles(cl).values()) {
            List<Config> mixins = toml.getOrElse("mixins", List.of());
            for (Config m : mixins) out.add(m.get("config"));
        }
        return out;
    }

    /** Every META-INF/mods.toml on the class path, parsed, by its location. */
    public static Map<java.net.URL, Config> modFiles(ClassLoader cl) {
        Map<java.net.URL, Config> out = new LinkedHashMap<>();
        try {
            for (java.net.URL url : Collections.list(cl.getResources("META-INF/mods.toml"))) {
                try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    out.put(url, new TomlParser().parse(r));
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out;
    }

    /** Runs className.main(args) inside the game class loader (the example console's start). */
    public static void main(String[] args) throws Exception {
        String target = System.getProperty("standin.main", "net.minecraftforge.fml.loading.Console");
        ClassLoader cl = loader();
        Thread.currentThread().setContextClassLoader(cl);
        Class.forName(target, true, cl).getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
