// Stand-in for Minecraft's Items.
package net.minecraft;

/**
 * Only these four items exist here.
 */
public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8469 = register("glass_bottle");
    public static final class_1792 field_8550 = register("bucket", new class_1755(class_3612.field_15906, new class_1792.class_1793()));
    public static final class_1792 field_8688 = register("debug_stick");
    private static class_1792 register(String id) { return register(id, new class_1792(new class_1792.class_1793())); }
    private static class_1792 register(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(id), item); }
}
