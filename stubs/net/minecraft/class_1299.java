// Stand-in for Minecraft's EntityType.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_3222> field_6097 = register("player", class_1300.method_5903(null, class_1311.field_17715));

    static {
        // All four mobs are plain mob objects of one size here, unlike the game's own classes and
        // sizes.
        for (String mob : new String[]{"pig", "zombie", "ender_dragon", "wither"}) { register(mob, class_1300.method_5903(class_1308::new, class_1311.field_6302).method_17687(0.9f, 1.9f)); }
    }

    private final class_4049<T> factory;
    private final class_4048 dimensions;
    class_1299(class_4049<T> factory, class_4048 dimensions) { this.factory = factory; this.dimensions = dimensions; }
    private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) { return class_2378.method_10230(class_7923.field_41177, class_2960.method_60654(id), builder.method_5905(id)); }
    /**
     * A type with no factory, as the player type here, throws on this call; the game's
     * factory-less builder makes create give null.
     */
    public T method_5883(class_1937 world) { return factory.create(this, world); }
    public class_4048 method_18386() { return dimensions; }
    public boolean method_20210(class_6862<class_1299<?>> tag) { return tag.contains(class_7923.field_41177.method_10221(this)); }

    public interface class_4049<T extends class_1297> { T create(class_1299<T> type, class_1937 world); }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private class_4048 dimensions = class_4048.method_18385(0.6f, 1.8f);
        private class_1300(class_4049<T> factory) { this.factory = factory; }
        /**
         * The spawn group is ignored here.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) { return new class_1300<>(factory); }
        public class_1300<T> method_17687(float width, float height) { dimensions = class_4048.method_18385(width, height); return this; }
        public class_1300<T> method_27299(int range) { return this; }
        public class_1300<T> method_27300(int interval) { return this; }
        /**
         * The id is not used by the built type here.
         */
        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, dimensions); }
    }
}
