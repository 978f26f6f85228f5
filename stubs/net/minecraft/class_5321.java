// Stand-in for Minecraft's RegistryKey.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class class_5321<T> {
    private static final Map<String, class_5321<?>> INSTANCES = new ConcurrentHashMap<>();
    private final class_2960 value;
    private class_5321(class_2960 value) { this.value = value; }
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { return of(registry.value + "/" + value, value); }
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { return of("minecraft:root/" + registry, registry); }
    public class_2960 method_29177() { return value; }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> of(String name, class_2960 value) { return (class_5321<T>) INSTANCES.computeIfAbsent(name, k -> new class_5321<>(value)); }
}
