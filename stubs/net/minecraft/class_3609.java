// Stand-in for Minecraft's FlowableFluid.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    public abstract class_3611 method_15750();
    public abstract class_3611 method_15751();
    protected abstract boolean method_15737(class_1937 world);
    protected abstract void method_15730(class_1936 world, class_2338 pos, class_2680 state);
    protected abstract int method_15733(class_4538 world);
    protected abstract int method_15739(class_4538 world);
    public abstract class_1792 method_15774();
    protected abstract boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction);
    public abstract int method_15789(class_4538 world);
    protected abstract float method_15784();
    protected abstract class_2680 method_15790(class_3610 state);
    public abstract boolean method_15793(class_3610 state);
    public abstract int method_15779(class_3610 state);
    /**
     * Ignores falling, unlike Minecraft, which sets it on the returned state.
     */
    public class_3610 method_15729(boolean falling) { return method_15751().method_15785(); }
}
