// Stand-in for Cardinal Components' ComponentRegistry.
package org.ladysnake.cca.api.v3.component;

import java.util.*;
import net.minecraft.class_2960;

public final class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new HashMap<>();

    /**
     * Ignores componentClass; Cardinal Components rejects a second registration under another
     * class.
     */
    @SuppressWarnings("unchecked")
    public static <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) { return (ComponentKey<C>) KEYS.computeIfAbsent(id, ComponentKey::new); }
}
