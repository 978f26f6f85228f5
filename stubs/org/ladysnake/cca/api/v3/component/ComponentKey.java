// Stand-in for Cardinal Components' ComponentKey: the component of each provider it was attached to.
package org.ladysnake.cca.api.v3.component;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_2960;

public final class ComponentKey<C extends Component> {
    private final class_2960 id;
    private final Map<Object, C> components = new WeakHashMap<>();
    ComponentKey(class_2960 id) { this.id = id; }
    public class_2960 getId() { return id; }

    public C get(Object provider) {
        C component = components.get(provider);
        if (component == null) { throw new java.util.NoSuchElementException(provider + " does not provide " + id); }
        return component;
    }

    /** What the loader does when a provider is created with its components. */
    @SuppressWarnings("unchecked")
    public void attach(Object provider, Component component) { components.put(provider, (C) component); }
}
