// Example host doing Fabric Loader's part and the game's server start: it loads the mod from fabric.mod.json and runs a stand-in server.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5268;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentFactory;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.level.LevelComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.level.LevelComponentInitializer;

public class ExampleHost {
    private static final Map<ComponentKey<?>, ComponentFactory<class_5268, ? extends Component>> LEVEL_COMPONENTS = new LinkedHashMap<>();
    private static boolean loaded;
    private static volatile boolean stopped;
    public final MinecraftServer server;
    private final Map<ComponentKey<?>, Component> components = new LinkedHashMap<>();

    /** Reads fabric.mod.json and runs its entrypoints, once per process as the loader does. */
    public static synchronized void load() throws ReflectiveOperationException {
        if (loaded) {
            return;
        }
        loaded = true;
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement initializer : entrypoints.getAsJsonArray("cardinal-components")) {
            ((LevelComponentInitializer) Class.forName(initializer.getAsString()).getConstructor().newInstance()).registerLevelComponentFactories(new LevelComponentFactoryRegistry() {
                public <C extends Component> void register(ComponentKey<C> type, ComponentFactory<class_5268, ? extends C> factory) { LEVEL_COMPONENTS.put(type, factory); }
            });
        }
    }

    /** Loads the mod and starts a server with new worlds. */
    public static ExampleHost start() throws ReflectiveOperationException {
        load();
        return new ExampleHost(new MinecraftServer(null), Map.of());
    }

    private ExampleHost(MinecraftServer server, Map<ComponentKey<?>, class_2487> saved) {
        this.server = server;
        class_5268 level = server.method_27728().method_27859();
        LEVEL_COMPONENTS.forEach((key, factory) -> {
            Component component = factory.createComponent(level);
            component.readFromNbt(saved.getOrDefault(key, new class_2487()), null);
            key.attach(level, component);
            components.put(key, component);
        });
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
    }

    /** Saves the level components and starts a new server on the same worlds, as leaving and loading a save does. */
    public ExampleHost restart() {
        Map<ComponentKey<?>, class_2487> saved = new LinkedHashMap<>();
        components.forEach((key, component) -> {
            saved.put(key, new class_2487());
            component.writeToNbt(saved.get(key), null);
        });
        return new ExampleHost(new MinecraftServer(server), saved);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.method_3748(() -> true);
        }
    }

    /** The stacks an item group shows, as the game builds it. */
    public static List<class_1799> itemGroup(class_5321<class_1761> group) {
        List<class_1799> stacks = new ArrayList<>();
        ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(new FabricItemGroupEntries(stacks));
        return stacks;
    }

    /** A player joining at the given position, looking along the given angles. */
    public class_3222 join(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        class_3222 player = new class_3222(server, world);
        player.method_5808(x, y, z, yaw, pitch);
        world.method_8649(player);
        return player;
    }

    /** Starts the host and ticks its server 20 times a second until the input ends or says stop. */
    public static void main(String[] args) throws Exception {
        ExampleHost host = start();
        Thread input = new Thread(() -> {
            Scanner in = new Scanner(System.in);
            while (in.hasNextLine() && !in.nextLine().trim().equals("stop")) {
                System.out.println("Type stop to end");
            }
            stopped = true;
        });
        input.setDaemon(true);
        input.start();
        while (!stopped) {
            host.tick(1);
            Thread.sleep(host.server.method_54833().method_54750() / 1_000_000);
        }
        System.out.println("Stopped after " + host.server.method_3780() + " ticks");
        System.exit(0);
    }
}
