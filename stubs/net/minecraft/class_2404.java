// Stand-in for Minecraft's FluidBlock.
package net.minecraft;

public class class_2404 extends class_2248 {
    protected final class_3609 field_11279;
    public class_2404(class_3609 fluid, class_2251 settings) { super(settings); field_11279 = fluid; }
    /**
     * Ignores the state's level property, unlike Minecraft.
     */
    protected class_3610 method_9545(class_2680 state) { return field_11279.method_15729(false); }
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1073(); }
}
