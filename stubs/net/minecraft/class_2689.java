// Stand-in for Minecraft's StateManager: its builder collects the properties; the default state takes each first value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S extends class_2688<O, S>> {
    private final S defaultState;
    private class_2689(S defaultState) { this.defaultState = defaultState; }
    public S method_11664() { return defaultState; }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O field_12318;
        private final Map<class_2769<?>, Comparable<?>> values = new HashMap<>();
        public class_2690(O owner) { this.field_12318 = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties) { values.put(property, property.method_11898().iterator().next()); }
            return this;
        }

        public class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            S state = factory.apply(field_12318, values);
            state.factory = factory;
            return new class_2689<>(state);
        }
    }
}
