// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.*;
import java.util.stream.Stream;

public class class_2378<T> {
    final Map<class_2960, T> byId = new LinkedHashMap<>();
    final Map<T, class_2960> ids = new HashMap<>();

    /**
     * This stub has no frozen state, so registering always works, unlike Minecraft, which rejects
     * entries once a registry is frozen.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.byId.putIfAbsent(id, entry) != null) { throw new IllegalStateException("Duplicate registration for " + id); }
        registry.ids.put(entry, id);
        return entry;
    }

    public T method_10223(class_2960 id) { return byId.get(id); }
    public class_2960 method_10221(T value) { return ids.get(value); }
    public Stream<T> method_10220() { return byId.values().stream(); }
}
