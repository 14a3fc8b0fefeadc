// Stand-in for FML's mod loading (host stand-in, not the real code): finds, constructs and sets up the one mod, then starts the server.
package net.neoforged.fml;

import com.mojang.logging.LogUtils;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.HostClient;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.slf4j.Logger;

public final class ModLoader {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final String MOD_DESC = "Lnet/neoforged/fml/common/Mod;";
    private static final String SUBSCRIBER_DESC = "Lnet/neoforged/fml/common/EventBusSubscriber;";
    private static MinecraftServer server;
    private static String modId;
    private static IEventBus modBus;
    private static ModContainer container;
    private static Object modInstance;

    private ModLoader() {
    }

    /** Host entry point: loads the mod as DESIGN "Loading" says and returns the started server. Idempotent. */
    public static synchronized MinecraftServer load() {
        if (server != null) {
            return server;
        }
        try {
            loadMod();
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
        server = new MinecraftServer();
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
        return server;
    }

    private static void loadMod() throws ReflectiveOperationException, IOException, URISyntaxException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ModLoader.class.getClassLoader();
        }
        // Vanilla content registers itself first, then NeoForge's own registries exist before any DeferredRegister runs.
        Bootstrap.bootStrap();
        Class.forName(NeoForgeRegistries.class.getName(), true, loader);

        URL toml = loader.getResource(MODS_TOML);
        if (toml == null) {
            throw new IllegalStateException(MODS_TOML + " not found on the classpath");
        }
        String tomlText;
        try (InputStream in = toml.openStream()) {
            tomlText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(tomlText);
        if (!m.find()) {
            throw new IllegalStateException("No modId in " + toml);
        }
        modId = m.group(1);

        Map<String, byte[]> classes = scanClasses(toml);
        Class<?> modClass = null;
        for (Map.Entry<String, byte[]> e : classes.entrySet()) {
            // The mod class is found by searching raw class bytes for the annotation descriptor.
            // FML instead reads annotations from its scan data. Any class whose bytes merely
            // contain the descriptor is also loaded, without initialization, and then checked.
            if (contains(e.getValue(), MOD_DESC)) {
                Class<?> c = Class.forName(e.getKey(), false, loader);
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    modClass = c;
                    break;
                }
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
        }
        String modPackage = modClass.getPackageName() + ".";

        modBus = new EventBus("mod:" + modId);
        container = new ModContainer(modId, modBus);
        // Only a public constructor with exactly the parameters (IEventBus, ModContainer) is
        // accepted here, and getConstructor throws NoSuchMethodException for any other. FML also
        // accepts other combinations of those parameters and Dist.
        modInstance = modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);

        for (Map.Entry<String, byte[]> e : classes.entrySet()) {
            // Subscribers outside the @Mod class's package are skipped in this stub. FML registers
            // every annotated class in the mod file whose modid matches.
            if (!e.getKey().startsWith(modPackage) || !contains(e.getValue(), SUBSCRIBER_DESC)) {
                continue;
            }
            Class<?> c = Class.forName(e.getKey(), false, loader);
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId))) {
                continue;
            }
            // One process holds both sides, so CLIENT and DEDICATED_SERVER subscribers are all registered.
            (sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
        }

        List<Registry<?>> order = new ArrayList<>();
        order.add(BuiltInRegistries.BLOCK);
        order.add(BuiltInRegistries.ITEM);
        for (ResourceLocation id : BuiltInRegistries.REGISTRY.keySet()) {
            Registry<?> r = BuiltInRegistries.REGISTRY.get(id);
            if (r != null && !order.contains(r)) {
                order.add(r);
            }
        }
        for (Registry<?> r : order) {
            modBus.post(new RegisterEvent(r.key(), r));
        }

        EntityAttributeCreationEvent attributes = modBus.post(new EntityAttributeCreationEvent());
        attributes.getAttributes().forEach(DefaultAttributes::put);
        modBus.post(new RegisterPayloadHandlersEvent());
        for (ModConfig config : container.getConfigs()) {
            modBus.post(new ModConfigEvent.Loading(config));
        }
        modBus.post(new FMLCommonSetupEvent());
        // Client setup is posted on every load here, whereas FML posts FMLClientSetupEvent only on
        // the physical client.
        modBus.post(new FMLClientSetupEvent());
        HostClient.fireClientRegistration(modBus);
    }

    /** Class name -> class file bytes of the directory or jar that holds the mods.toml. */
    private static Map<String, byte[]> scanClasses(URL toml) throws IOException, URISyntaxException {
        Map<String, byte[]> out = new TreeMap<>();
        if ("jar".equals(toml.getProtocol())) {
            JarURLConnection conn = (JarURLConnection) toml.openConnection();
            try (JarFile jar = new JarFile(Paths.get(conn.getJarFileURL().toURI()).toFile())) {
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    String name = entry.getName();
                    if (name.endsWith(".class") && !name.endsWith("module-info.class")) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            out.put(name.substring(0, name.length() - 6).replace('/', '.'), in.readAllBytes());
                        }
                    }
                }
            }
        } else {
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    String rel = root.relativize(p).toString().replace('\\', '/');
                    if (rel.endsWith(".class") && !rel.endsWith("module-info.class")) {
                        out.put(rel.substring(0, rel.length() - 6).replace('/', '.'), Files.readAllBytes(p));
                    }
                }
            }
        }
        return out;
    }

    private static boolean contains(byte[] bytes, String ascii) {
        return new String(bytes, StandardCharsets.ISO_8859_1).contains(ascii);
    }

    /** Host-internal: the started server (null before load()). */
    public static MinecraftServer server() {
        return server;
    }

    public static String modId() {
        return modId;
    }

    public static IEventBus modBus() {
        return modBus;
    }

    public static ModContainer container() {
        return container;
    }

    public static Object modInstance() {
        return modInstance;
    }

    /** Host-internal: one line per registered config, e.g. "COMMON ege_horizon-common.toml". */
    public static List<String> configs() {
        List<String> out = new ArrayList<>();
        if (container != null) {
            for (ModConfig c : container.getConfigs()) {
                out.add(c.getType() + " " + c.getFileName());
            }
        }
        return out;
    }
}
