// Stand-in for Minecraft's State.
package net.minecraft;

import java.util.*;
import java.util.function.BiFunction;

public abstract class class_2688<O, S> {
    protected final O field_24739;
    private final Map<class_2769<?>, Comparable<?>> propertyMap;
    BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory;
    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) { field_24739 = owner; propertyMap = values; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!propertyMap.containsKey(property)) { throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739); }
        return (T) propertyMap.get(property);
    }

    /**
     * Builds a fresh state each call and skips Minecraft's check that the value is allowed;
     * Minecraft returns a cached, shared state.
     */
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        method_11654(property);
        var values = new HashMap<>(propertyMap);
        values.put(property, value);
        S state = factory.apply(field_24739, values);
        ((class_2688<O, S>) state).factory = factory;
        return state;
    }

    public boolean equals(Object o) { return o instanceof class_2688<?, ?> s && s.field_24739 == field_24739 && s.propertyMap.equals(propertyMap); }
    public int hashCode() { return System.identityHashCode(field_24739) * 31 + propertyMap.hashCode(); }
}
