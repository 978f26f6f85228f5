// Stand-in for Minecraft's StateManager.
package net.minecraft;

import java.util.*;
import java.util.function.BiFunction;

public record class_2689<O, S extends class_2688<O, S>>(S method_11664) {
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<class_2769<?>, Comparable<?>> values = new HashMap<>();
        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties) { values.put(property, property.method_11898().iterator().next()); }
            return this;
        }

        /**
         * Makes only one state, unlike Minecraft, which builds a state for every combination of
         * property values.
         */
        public class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            S state = factory.apply(owner, values);
            state.factory = factory;
            return new class_2689<>(state);
        }
    }
}
