// Stand-in for Minecraft's ShapeContext.
package net.minecraft;

public interface class_3726 {
    boolean method_17785(class_1792 item);
    static class_3726 method_16195(class_1297 entity) { return item -> entity instanceof class_1309 living && living.method_6047().method_31574(item); }
}
