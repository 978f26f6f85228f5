// Stand-in for Minecraft's BlockBox.
package net.minecraft;

public record class_3341(int method_35415, int method_35416, int method_35417, int method_35418, int method_35419, int method_35420) {
    public static class_3341 method_34390(class_2382 a, class_2382 b) {
        return new class_3341(Math.min(a.method_10263(), b.method_10263()), Math.min(a.method_10264(), b.method_10264()), Math.min(a.method_10260(), b.method_10260()),
                Math.max(a.method_10263(), b.method_10263()), Math.max(a.method_10264(), b.method_10264()), Math.max(a.method_10260(), b.method_10260()));
    }

    public boolean method_14662(class_2382 pos) {
        return pos.method_10263() >= method_35415 && pos.method_10263() <= method_35418 && pos.method_10264() >= method_35416 && pos.method_10264() <= method_35419 && pos.method_10260() >= method_35417 && pos.method_10260() <= method_35420;
    }

    public int hashCode() { return toString().hashCode(); }
    public String toString() { return "BlockBox[" + method_35415 + ", " + method_35416 + ", " + method_35417 + " -> " + method_35418 + ", " + method_35419 + ", " + method_35420 + "]"; }
}
