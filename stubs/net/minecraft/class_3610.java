// Stand-in for Minecraft's FluidState.
package net.minecraft;

public record class_3610(class_3611 fluid) {
    public boolean method_39360(class_3611 fluid) { return this.fluid == fluid; }
    public class_2680 method_15759() { return fluid.method_15790(this); }
}
