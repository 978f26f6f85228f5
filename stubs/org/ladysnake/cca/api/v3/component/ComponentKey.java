// Stand-in for Cardinal Components' ComponentKey.
package org.ladysnake.cca.api.v3.component;

import java.util.*;
import net.minecraft.class_2960;

public final class ComponentKey<C extends Component> {
    private final class_2960 id;
    private final Map<Object, C> components = new WeakHashMap<>();
    ComponentKey(class_2960 id) { this.id = id; }
    public C get(Object provider) { return Optional.ofNullable(components.get(provider)).orElseThrow(() -> new NoSuchElementException(provider + " does not provide " + id)); }

    @SuppressWarnings("unchecked")
    public void attach(Object provider, Component component) { components.put(provider, (C) component); }
}
