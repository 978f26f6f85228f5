// Stand-in for Minecraft's server: the overworld, the nether and the end, ticked with the tasks sent to it.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3695;
import net.minecraft.class_5219;
import net.minecraft.class_5268;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8915;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> field_4589 = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_5268 worldProperties = new class_5268() {
    };
    private final class_8915 field_48704 = new class_8915();
    private int field_4572;

    /** Starts with the worlds of the previous server, as a restart loads the saved worlds, or with new ones. */
    public MinecraftServer(MinecraftServer previous) {
        if (previous != null) {
            for (class_3218 world : previous.method_3738()) {
                world.setServer(this);
                field_4589.put(world.method_27983(), world);
            }
        } else {
            addWorld("overworld", new class_2874(1, -64, 384, 384));
            addWorld("the_nether", new class_2874(8, 0, 256, 128));
            addWorld("the_end", new class_2874(1, 0, 256, 256));
        }
    }

    private void addWorld(String id, class_2874 dimension) {
        class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(id));
        field_4589.put(key, new class_3218(this, key, dimension));
    }

    public class_3218 method_3847(class_5321<class_1937> key) { return field_4589.get(key); }
    public Iterable<class_3218> method_3738() { return field_4589.values(); }
    public int method_3780() { return field_4572; }
    public class_3695 method_16044() { return class_3695.field_16280; }
    public class_5219 method_27728() { return () -> worldProperties; }
    public class_8915 method_54833() { return field_48704; }
    public void method_18858(Runnable task) { tasks.add(task); }

    /** One tick: the tasks sent before it, then every world. */
    public void method_3748(java.util.function.BooleanSupplier shouldKeepTicking) {
        field_4572++;
        for (int i = tasks.size(); i > 0; i--) { tasks.poll().run(); }
        for (class_3218 world : method_3738()) { world.method_18765(() -> true); }
    }
}
