// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    /** Stacks given to the player beyond its hands. */
    public final List<class_1799> inventory = new ArrayList<>();
    public boolean creative;
    protected class_1657(class_1937 world) { super(class_1299.field_6097, world); }
    public boolean method_7337() { return creative; }
    public boolean method_7270(class_1799 stack) { return inventory.add(stack); }
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {}
    public void method_58396() {}
}
