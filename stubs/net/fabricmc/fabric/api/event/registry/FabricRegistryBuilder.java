// Stand-in for Fabric API's FabricRegistryBuilder.
package net.fabricmc.fabric.api.event.registry;

import net.minecraft.*;

public final class FabricRegistryBuilder<T, R extends class_2370<T>> {
    private final R registry;
    private FabricRegistryBuilder(R registry) { this.registry = registry; }
    public static <T> FabricRegistryBuilder<T, class_2370<T>> createSimple(class_5321<class_2378<T>> registryKey) { return new FabricRegistryBuilder<>(new class_2370<>()); }
    public R buildAndRegister() { return registry; }
}
