// Stand-in for Minecraft's Vec3i.
package net.minecraft;

public class class_2382 {
    private final int field_11175;
    private final int field_11174;
    private final int field_11173;

    public class_2382(int x, int y, int z) {
        this.field_11175 = x;
        this.field_11174 = y;
        this.field_11173 = z;
    }

    public int method_10263() { return field_11175; }
    public int method_10264() { return field_11174; }
    public int method_10260() { return field_11173; }
    public class_2382 method_35862(int scale) { return new class_2382(field_11175 * scale, field_11174 * scale, field_11173 * scale); }

    public double method_19770(class_2374 pos) {
        double dx = field_11175 + 0.5 - pos.method_10216(), dy = field_11174 + 0.5 - pos.method_10214(), dz = field_11173 + 0.5 - pos.method_10215();
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean equals(Object o) { return o instanceof class_2382 v && v.field_11175 == field_11175 && v.field_11174 == field_11174 && v.field_11173 == field_11173; }
    public int hashCode() { return (field_11174 + field_11173 * 31) * 31 + field_11175; }
    public String toString() { return "[x=" + field_11175 + ", y=" + field_11174 + ", z=" + field_11173 + "]"; }
}
