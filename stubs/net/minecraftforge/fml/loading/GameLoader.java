// Stand-in loader: does what FML does for the mods found through META-INF/mods.toml, in FML's order.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import standin.Launch;

/**
 * Loads every mod once per JVM: mods.toml into ModList, the @Mod class constructed with its mod
 * bus, its @Mod.EventBusSubscriber classes registered, configs loaded, registry events (blocks,
 * items, the rest), capabilities, common setup, the client and its registration events, creative
 * tabs, then the data files. Servers are made afterwards (see {@link Game}).
 */
public final class GameLoader {
    private static final String MOD_ANNOTATION = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER_ANNOTATION = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    /** Vanilla constants classes; their static initialisers register the vanilla objects under vanilla ids. */
    private static final String[] VANILLA = {
            "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.effect.MobEffects",
            "net.minecraft.world.item.enchantment.Enchantments", "net.minecraft.world.item.alchemy.Potions",
            "net.minecraft.sounds.SoundEvents", "net.minecraft.world.entity.EntityType", "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.world.level.block.entity.BlockEntityType", "net.minecraft.world.item.crafting.RecipeType",
            "net.minecraft.world.item.crafting.RecipeSerializer", "net.minecraft.world.level.levelgen.feature.Feature",
            "net.minecraft.world.item.CreativeModeTabs"};

    private static final List<ModContainer> MODS = new ArrayList<>();
    private static boolean loaded;
    private static Throwable failure;

    private GameLoader() { }

    /** Where config/ lives: the system property standin.gameDir, else the working directory. */
    public static Path gameDir() { return Paths.get(System.getProperty("standin.gameDir", ".")); }

    /** Loads once; a load that failed fails every later call with the first cause. */
    public static synchronized void load() {
        if (failure != null) throw new IllegalStateException("The game failed to load", failure);
        if (loaded) return;
        loaded = true;
        try {
            loadMods();
        } catch (RuntimeException | Error e) {
            failure = e;
            throw e;
        }
    }

    private static void loadMods() {
        ClassLoader cl = GameLoader.class.getClassLoader();
        for (String name : VANILLA) load(cl, name, true);
        Launch.modFiles(cl).forEach((url, toml) -> readModFile(url, toml, cl));
        loadConfigs();
        List<ForgeRegistry<?>> order = new ArrayList<>(ForgeRegistry.all());
        order.sort(Comparator.comparingInt(r -> r == BuiltInRegistries.f_256975_ ? 0 : r == BuiltInRegistries.f_257033_ ? 1 : 2));
        for (ForgeRegistry<?> registry : order) postModBus(new RegisterEvent(registry));
        postModBus(new RegisterCapabilitiesEvent());
        postModBus(new FMLCommonSetupEvent());
        startClient();
        loadData();
        if (FMLEnvironment.dist == Dist.CLIENT) buildCreativeTabs();
    }

    /** One mods.toml: every [[mods]] entry joins ModList; the @Mod classes of its root are constructed. */
    private static void readModFile(URL url, Config toml, ClassLoader cl) {
        List<Config> mods = toml.getOrElse("mods", List.of());
        Map<String, ModContainer> byId = new LinkedHashMap<>();
        for (Config m : mods) {
            String id = m.get("modId");
            ModContainer c = new ModContainer(new ModInfo(id, m.getOrElse("version", "0")));
            ModList.get().add(c);
            byId.put(id, c);
        }
        Map<String, List<ClassNode>> scan = scan(url);
        for (ClassNode node : scan.getOrDefault(MOD_ANNOTATION, List.of())) {
            Class<?> cls = load(cl, node.name.replace('/', '.'), false);
            ModContainer c = byId.get(cls.getAnnotation(Mod.class).value());
            if (c == null) throw new IllegalStateException(cls.getName() + " names mod " + cls.getAnnotation(Mod.class).value() + " which " + url + " does not declare");
            ModLoadingContext.get().setActiveContainer(c);
            try {
                cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to create mod instance " + cls.getName(), e.getCause() != null ? e.getCause() : e);
            } finally {
                ModLoadingContext.get().setActiveContainer(null);
            }
            MODS.add(c);
        }
        for (ClassNode node : scan.getOrDefault(SUBSCRIBER_ANNOTATION, List.of())) {
            Class<?> cls = load(cl, node.name.replace('/', '.'), false);
            Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
            if (!Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
            ModContainer c = sub.modid().isEmpty() ? MODS.get(MODS.size() - 1) : byId.get(sub.modid());
            if (c == null) throw new IllegalStateException(cls.getName() + " subscribes for unknown mod " + sub.modid());
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? c.getEventBus() : MinecraftForge.EVENT_BUS).register(cls);
        }
    }

    private static Class<?> load(ClassLoader cl, String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, cl);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The classes under the mods.toml root that carry @Mod or @Mod.EventBusSubscriber, by annotation. */
    private static Map<String, List<ClassNode>> scan(URL modsToml) {
        Map<String, List<ClassNode>> out = new HashMap<>();
        Path root;
        try {
            root = Paths.get(modsToml.toURI()).getParent().getParent();
        } catch (Exception e) {
            throw new IllegalStateException("Mods must be loaded from a directory: " + modsToml, e);
        }
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(p)).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                if (node.visibleAnnotations == null) continue;
                for (AnnotationNode a : node.visibleAnnotations)
                    if (a.desc.equals(MOD_ANNOTATION) || a.desc.equals(SUBSCRIBER_ANNOTATION)) out.computeIfAbsent(a.desc, k -> new ArrayList<>()).add(node);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    /** Reads (or writes with defaults) config/&lt;file&gt; for every registered COMMON and CLIENT spec. */
    public static void loadConfigs() {
        for (ModContainer c : MODS)
            for (ModConfig config : c.getConfigs())
                if (config.getType() != ModConfig.Type.SERVER) config.getSpec().load(gameDir().resolve("config").resolve(config.getFileName()));
    }

    /** Posts the event on every mod's bus; a ParallelDispatchEvent's queued work runs right after. */
    public static void postModBus(Event event) {
        for (ModContainer c : MODS) c.getEventBus().post(event);
        if (event instanceof ParallelDispatchEvent p) p.runEnqueuedWork();
    }

    /** The client side: Minecraft starts, client setup, its registration events. */
    private static void startClient() {
        if (FMLEnvironment.dist != Dist.CLIENT) return;
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.start();
        postModBus(new FMLClientSetupEvent());
        for (Event e : mc.registrationEvents()) postModBus(e);
    }

    /** Every registered tab lists its contents (CreativeModeTab.buildContents posts BuildCreativeModeTabContentsEvent). */
    private static void buildCreativeTabs() {
        for (net.minecraft.world.item.CreativeModeTab tab : BuiltInRegistries.f_279662_) tab.m_269498_(new net.minecraft.world.item.CreativeModeTab.ItemDisplayParameters(true));
    }

    /** The data a server reload reads: tags, loot modifiers, advancements, world generation (recipes load with each server). */
    private static void loadData() {
        net.minecraft.tags.TagLoader.loadAll();
        LootModifierManager.load(Resources.data("loot_modifiers"));
        net.minecraft.server.ServerAdvancementManager.load(Resources.data("advancements"));
        net.minecraft.world.level.levelgen.placement.PlacedFeature.loadAll();
    }
}
