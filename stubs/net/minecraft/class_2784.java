// Stand-in for Minecraft's WorldBorder.
package net.minecraft;

public class class_2784 {
    private final double size = 5.9999968E7;

    public class_2338 method_39538(double x, double y, double z) {
        double half = size / 2;
        return class_2338.method_49637(Math.max(-half, Math.min(x, half - 1)), y, Math.max(-half, Math.min(z, half - 1)));
    }
}
