// Example host: loads the mod as Fabric Loader does and runs a stand-in server.
package host;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.component.*;
import org.ladysnake.cca.api.v3.level.*;

public class ExampleHost {
    private static final Map<ComponentKey<?>, ComponentFactory<class_5268, ? extends Component>> LEVEL_COMPONENTS = new LinkedHashMap<>();
    private static boolean loaded;
    public final MinecraftServer server;

    public static synchronized void load() throws ReflectiveOperationException {
        if (loaded) { return; }
        loaded = true;
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        // Runs the main entrypoints only from the first fabric.mod.json on the class path, whereas
        // Fabric Loader runs those of every loaded mod.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) { ((ModInitializer) create(main)).onInitialize(); }
        // Every initializer here is cast to LevelComponentInitializer, and only level factories
        // are kept; Cardinal Components API also accepts other initializer kinds under this
        // entrypoint.
        for (JsonElement initializer : entrypoints.getAsJsonArray("cardinal-components")) {
            ((LevelComponentInitializer) create(initializer)).registerLevelComponentFactories(new LevelComponentFactoryRegistry() {
                public <C extends Component> void register(ComponentKey<C> type, ComponentFactory<class_5268, ? extends C> factory) { LEVEL_COMPONENTS.put(type, factory); }
            });
        }
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException { return Class.forName(name.getAsString()).getConstructor().newInstance(); }
    public static ExampleHost start() throws ReflectiveOperationException { load(); return new ExampleHost(new MinecraftServer(null), Map.of()); }

    private ExampleHost(MinecraftServer server, Map<ComponentKey<?>, class_2487> saved) {
        this.server = server;
        class_5268 level = server.method_27728().method_27859();
        LEVEL_COMPONENTS.forEach((key, factory) -> {
            Component component = factory.createComponent(level);
            component.readFromNbt(saved.getOrDefault(key, new class_2487()), null);
            key.attach(level, component);
        });
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
    }

    public ExampleHost restart() {
        Map<ComponentKey<?>, class_2487> saved = new LinkedHashMap<>();
        LEVEL_COMPONENTS.keySet().forEach(key -> key.get(server.method_27728().method_27859()).writeToNbt(saved.computeIfAbsent(key, k -> new class_2487()), null));
        return new ExampleHost(new MinecraftServer(server), saved);
    }

    public class_3218 world(String id) { return server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(id))); }
    public void tick(int ticks) { for (int i = 0; i < ticks; i++) { server.method_3748(() -> true); } }

    public static List<class_1799> itemGroup(class_5321<class_1761> group) {
        List<class_1799> stacks = new ArrayList<>();
        ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(new FabricItemGroupEntries(stacks));
        return stacks;
    }

    public class_3222 join(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        class_3222 player = new class_3222(server, world);
        player.method_5808(x, y, z, yaw, pitch);
        world.method_8649(player);
        return player;
    }

    public static void lookAt(class_1297 entity, double x, double y, double z) {
        class_243 eyes = entity.method_33571(), pos = entity.method_19538();
        double dx = x - eyes.field_1352, dy = y - eyes.field_1351, dz = z - eyes.field_1350;
        entity.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, (float) Math.toDegrees(Math.atan2(-dx, dz)), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = start();
        Thread input = new Thread(() -> {
            Scanner in = new Scanner(System.in);
            while (in.hasNextLine() && !in.nextLine().trim().equals("stop")) { System.out.println("Type stop to end"); }
        });
        input.setDaemon(true);
        input.start();
        while (input.isAlive()) {
            host.tick(1);
            Thread.sleep(host.server.method_54833().method_54750() / 1_000_000);
        }
        System.out.println("Stopped after " + host.server.method_3780() + " ticks");
        System.exit(0);
    }
}
