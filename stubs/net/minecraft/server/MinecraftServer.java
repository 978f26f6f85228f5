// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;
import net.minecraft.*;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_5268 worldProperties = new class_5268() {};
    private final class_8915 tickManager = new class_8915();
    private int ticks;

    public MinecraftServer(MinecraftServer previous) {
        if (previous != null) {
            previous.worlds.forEach((key, world) -> { world.setServer(this); worlds.put(key, world); });
        } else {
            addWorld("overworld", new class_2874(1, -64, 384, 384));
            addWorld("the_nether", new class_2874(8, 0, 256, 128));
            addWorld("the_end", new class_2874(1, 0, 256, 256));
        }
    }

    private void addWorld(String id, class_2874 dimension) {
        var key = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(id));
        worlds.put(key, new class_3218(this, key, dimension));
    }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public Iterable<class_3218> method_3738() { return worlds.values(); }
    public int method_3780() { return ticks; }
    public class_3695 method_16044() { return class_3695.field_16280; }
    public class_5219 method_27728() { return () -> worldProperties; }
    public class_8915 method_54833() { return tickManager; }
    public void method_18858(Runnable task) { tasks.add(task); }

    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ticks++;
        // The game runs its task queue between ticks; here only tasks queued before this tick
        // runs, and every world ticks with a supplier that is always true.
        for (int i = tasks.size(); i > 0; i--) { tasks.poll().run(); }
        for (class_3218 world : method_3738()) { world.method_18765(() -> true); }
    }
}
