// Stand-in for Fabric API's Event.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.*;
import java.util.function.Function;

public class Event<T> {
    private final Class<T> type;
    private final Function<T[], T> invokerFactory;
    private final List<T> listeners = new ArrayList<>();
    public Event(Class<T> type, Function<T[], T> invokerFactory) { this.type = type; this.invokerFactory = invokerFactory; }
    public void register(T listener) { listeners.add(listener); }

    /**
     * Builds a new invoker on each call, whereas Fabric API's Event caches one.
     */
    @SuppressWarnings("unchecked")
    public T invoker() { return invokerFactory.apply(listeners.toArray((T[]) Array.newInstance(type, 0))); }
}
