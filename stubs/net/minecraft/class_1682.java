// Stand-in for Minecraft's ThrownEntity.
package net.minecraft;

public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) { super(type, world); }

    /**
     * Splits each move into steps of about 0.1 blocks; the game casts one collision ray per tick
     * and slows to 0.8 in water.
     */
    public void method_5773() {
        super.method_5773();
        class_243 velocity = method_18798();
        int steps = Math.max(1, (int) Math.ceil(velocity.method_1033() * 10));
        for (int i = 1; i <= steps && !method_31481(); i++) {
            class_243 point = method_19538().method_1019(velocity.method_1021(1.0 / steps));
            method_5814(point.field_1352, point.field_1351, point.field_1350);
            class_2338 pos = method_24515();
            var hits = method_37908().method_8390(class_1297.class, method_5829(), e -> e != this && e != method_24921() && !(e instanceof class_1676));
            if (!hits.isEmpty()) {
                method_7488(new class_3966(hits.get(0)));
            } else if (method_37908().method_8320(pos).blocksMovement()) { method_7488(new class_3965(point, class_2350.field_11036, pos, false)); }
        }
        method_18799(velocity.method_1021(0.99).method_1031(0, -0.03, 0));
    }
}
