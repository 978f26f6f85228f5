// Stand-in for Minecraft's ThrownItemEntity.
package net.minecraft;

public abstract class class_3857 extends class_1682 {
    public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }
    protected abstract class_1792 method_16942();
    /**
     * Does nothing, unlike Minecraft, which stores the item.
     */
    public void method_16940(class_1799 stack) {}
}
