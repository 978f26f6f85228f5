// Stand-in for Minecraft's DefaultedRegistry.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;
    public class_7922(String defaultId) { this.defaultId = class_2960.method_60654(defaultId); }
    public T method_10223(class_2960 id) { return byId.getOrDefault(id, byId.get(defaultId)); }
    public class_2960 method_10221(T value) { return ids.getOrDefault(value, defaultId); }
}
