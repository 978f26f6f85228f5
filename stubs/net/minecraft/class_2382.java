// Stand-in for Minecraft's Vec3i.
package net.minecraft;

public class class_2382 {
    private final int x, y, z;
    public class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public class_2382 method_35862(int scale) { return new class_2382(x * scale, y * scale, z * scale); }

    public double method_19770(class_2374 pos) {
        double dx = x + 0.5 - pos.method_10216(), dy = y + 0.5 - pos.method_10214(), dz = z + 0.5 - pos.method_10215();
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean equals(Object o) { return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z; }
    public int hashCode() { return (y + z * 31) * 31 + x; }
    public String toString() { return "[x=" + x + ", y=" + y + ", z=" + z + "]"; }
}
