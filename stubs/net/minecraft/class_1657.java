// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public boolean creative;
    protected class_1657(class_1937 world) { super(class_1299.field_6097, world); }
    public boolean method_7337() { return creative; }
    /**
     * Always true and stores nothing; the game inserts into the inventory.
     */
    public boolean method_7270(class_1799 stack) { return true; }
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {}
    public void method_58396() {}
}
