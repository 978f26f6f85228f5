// Stand-in for Minecraft's NbtHelper: a block position is an int array of x, y, z.
package net.minecraft;

import java.util.Optional;

public class class_2512 {
    public static class_2520 method_10692(class_2338 pos) {
        return new class_2495(new int[]{pos.method_10263(), pos.method_10264(), pos.method_10260()});
    }

    public static Optional<class_2338> method_10691(class_2487 nbt, String key) {
        if (nbt.method_10580(key) instanceof class_2495 array && array.field_11333().length == 3) { return Optional.of(new class_2338(array.field_11333()[0], array.field_11333()[1], array.field_11333()[2])); }
        return Optional.empty();
    }
}
