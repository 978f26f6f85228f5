// Stand-in for Minecraft's WorldBorder: a square around 0, 0.
package net.minecraft;

public class class_2784 {
    private double size = 5.9999968E7;
    public void method_11969(double size) { this.size = size; }

    public class_2338 method_39538(double x, double y, double z) {
        double half = size / 2;
        return class_2338.method_49637(Math.max(-half, Math.min(x, half - 1)), y, Math.max(-half, Math.min(z, half - 1)));
    }
}
