// Stand-in for Minecraft's Blocks.
package net.minecraft;

/**
 * Only air, stone and the sixteen wool blocks exist here.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2189(class_4970.class_2251.method_9637().method_9634().method_51371()));
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));

    static {
        for (class_1767 colour : class_1767.values()) { register(colour.method_7792() + "_wool", new class_2248(class_4970.class_2251.method_9637())); }
    }

    private static class_2248 register(String id, class_2248 block) { return class_2378.method_10230(class_7923.field_41175, class_2960.method_60654(id), block); }
}
