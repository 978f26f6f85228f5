// Stand-in for Minecraft's World: flat ground, stone below y 64.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public static final int GROUND_Y = 64;
    public final boolean field_9236 = false;
    private final class_5321<class_1937> key;
    private final class_2874 dimension;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<Tick> scheduledTicks = new ArrayList<>();
    private final class_2784 border = new class_2784();
    private final class_5819 random = class_5819.method_43047();
    protected MinecraftServer server;
    protected long time;
    /** Sounds played here, as "sound id at block position". */
    public final List<String> sounds = new ArrayList<>();
    /** How many particles were added here. */
    public int particles;

    private record Tick(class_2338 pos, class_2248 block, long due) {}
    protected class_1937(MinecraftServer server, class_5321<class_1937> key, class_2874 dimension) { this.server = server; this.key = key; this.dimension = dimension; }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, (pos.method_10264() < GROUND_Y && pos.method_10264() >= method_31607() ? class_2246.field_10340 : class_2246.field_10124).method_9564());
    }

    /**
     * Takes no flags and always fires the new state's added hook and a neighbour update on all six
     * sides; the game's flag-driven shape updates and the old state's replacement hook are
     * skipped.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) { return false; }
        blocks.put(pos, state);
        state.method_26182(this, pos, old, false);
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbour = pos.method_10093(direction);
            method_8320(neighbour).method_26181(this, neighbour, state.method_26204(), pos, false);
        }
        return true;
    }

    public class_5321<class_1937> method_27983() { return key; }
    public class_6880<class_2874> method_40134() { return () -> Optional.of(class_5321.method_29179(class_7924.field_41241, key.method_29177())); }
    public class_2874 method_8597() { return dimension; }
    public int method_31607() { return dimension.comp_651(); }
    public boolean method_8608() { return field_9236; }
    public class_2784 method_8621() { return border; }
    public MinecraftServer method_8503() { return server; }
    public void method_39279(class_2338 pos, class_2248 block, int delay) { scheduledTicks.add(new Tick(pos, block, time + delay)); }
    public class_6756<class_2248> method_8397() { return (pos, block) -> scheduledTicks.stream().anyMatch(tick -> tick.pos.equals(pos) && tick.block == block); }
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) { particles++; }
    public void method_45445(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound.method_14833() + " at " + pos); }
    public abstract boolean method_8649(class_1297 entity);
    public abstract <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);

    protected void tickBlocks() {
        time++;
        // Due ticks run in insertion order, not sorted by due time and priority as in the game.
        List<Tick> due = scheduledTicks.stream().filter(tick -> tick.due <= time).toList();
        scheduledTicks.removeAll(due);
        for (Tick tick : due) {
            class_2680 state = method_8320(tick.pos);
            if (state.method_27852(tick.block)) { state.method_26192((class_3218) this, tick.pos, random); }
        }
        // Random ticks reach only blocks stored in the map, each with chance 3 in 4096 per call,
        // which matches the game's default of three random positions per 16×16×16 section.
        for (var entry : new ArrayList<>(blocks.entrySet())) {
            if (entry.getValue().method_26229() && random.method_43048(4096) < 3) { entry.getValue().method_26199((class_3218) this, entry.getKey(), random); }
        }
    }
}
