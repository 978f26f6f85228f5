// Stand-in for Minecraft's RegistryKey: interned, so equal keys are the same object.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class class_5321<T> {
    private static final Map<String, class_5321<?>> INSTANCES = new ConcurrentHashMap<>();
    private final class_2960 field_25137;
    private final class_2960 field_25138;

    private class_5321(class_2960 registry, class_2960 value) {
        this.field_25137 = registry;
        this.field_25138 = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { return (class_5321<T>) INSTANCES.computeIfAbsent(registry.field_25138 + "/" + value, k -> new class_5321<>(registry.field_25138, value)); }

    @SuppressWarnings("unchecked")
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { return (class_5321<class_2378<T>>) INSTANCES.computeIfAbsent("minecraft:root/" + registry, k -> new class_5321<>(class_2960.method_60654("root"), registry)); }
    public class_2960 method_29177() { return field_25138; }
    public String toString() { return "ResourceKey[" + field_25137 + " / " + field_25138 + "]"; }
}
