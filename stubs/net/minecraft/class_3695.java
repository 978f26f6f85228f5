// Stand-in for Minecraft's Profiler.
package net.minecraft;

public interface class_3695 {
    class_3695 field_16280 = new class_3695() {};
    default void method_15396(String location) {}
    default void method_15407() {}
}
