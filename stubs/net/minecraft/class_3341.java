// Stand-in for Minecraft's BlockBox: an inclusive box of block positions.
package net.minecraft;

public class class_3341 {
    private final int field_14381, field_14380, field_14379, field_14378, field_14377, field_14376;

    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.field_14381 = minX;
        this.field_14380 = minY;
        this.field_14379 = minZ;
        this.field_14378 = maxX;
        this.field_14377 = maxY;
        this.field_14376 = maxZ;
    }

    public static class_3341 method_34390(class_2382 first, class_2382 second) {
        return new class_3341(Math.min(first.method_10263(), second.method_10263()), Math.min(first.method_10264(), second.method_10264()), Math.min(first.method_10260(), second.method_10260()),
                Math.max(first.method_10263(), second.method_10263()), Math.max(first.method_10264(), second.method_10264()), Math.max(first.method_10260(), second.method_10260()));
    }

    public boolean method_14662(class_2382 pos) {
        return pos.method_10263() >= field_14381 && pos.method_10263() <= field_14378 && pos.method_10264() >= field_14380 && pos.method_10264() <= field_14377
                && pos.method_10260() >= field_14379 && pos.method_10260() <= field_14376;
    }

    public int method_35415() { return field_14381; }
    public int method_35416() { return field_14380; }
    public int method_35417() { return field_14379; }
    public int method_35418() { return field_14378; }
    public int method_35419() { return field_14377; }
    public int method_35420() { return field_14376; }
    public boolean equals(Object o) { return o instanceof class_3341 b && toString().equals(b.toString()); }
    public int hashCode() { return toString().hashCode(); }
    public String toString() { return "BlockBox[" + field_14381 + ", " + field_14380 + ", " + field_14379 + " -> " + field_14378 + ", " + field_14377 + ", " + field_14376 + "]"; }
}
