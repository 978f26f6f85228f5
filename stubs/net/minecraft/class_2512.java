// Stand-in for Minecraft's NbtHelper.
package net.minecraft;

import java.util.Optional;

public class class_2512 {
    public static class_2520 method_10692(class_2338 pos) { return new class_2495(new int[]{pos.method_10263(), pos.method_10264(), pos.method_10260()}); }

    public static Optional<class_2338> method_10691(class_2487 nbt, String key) {
        int[] xyz = nbt.method_10580(key) instanceof class_2495 array ? array.field_11333() : new int[0];
        return xyz.length == 3 ? Optional.of(new class_2338(xyz[0], xyz[1], xyz[2])) : Optional.empty();
    }
}
