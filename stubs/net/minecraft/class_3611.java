// Stand-in for Minecraft's Fluid.
package net.minecraft;

public abstract class class_3611 {
    private final class_3610 defaultState = new class_3610(this);
    public final class_3610 method_15785() { return defaultState; }
    /**
     * Gives air and, below, false for every fluid; in Minecraft each fluid supplies these.
     */
    protected class_2680 method_15790(class_3610 state) { return class_2246.field_10124.method_9564(); }
    public boolean method_15793(class_3610 state) { return false; }
}
