// Stand-in for Fabric API's FabricRegistryBuilder.
package net.fabricmc.fabric.api.event.registry;

import net.minecraft.*;

public final class FabricRegistryBuilder<T> {
    private final class_2370<T> registry = new class_2370<>();
    /**
     * The key is ignored and nothing is registered in the root registry, unlike Fabric API's
     * builder.
     */
    public static <T> FabricRegistryBuilder<T> createSimple(class_5321<class_2378<T>> registryKey) { return new FabricRegistryBuilder<>(); }
    public class_2370<T> buildAndRegister() { return registry; }
}
