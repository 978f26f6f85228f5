// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.*;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    final Map<class_9331<?>, Object> components;
    private final class_1792 recipeRemainder;
    public class_1792(class_1793 settings) { components = settings.components; recipeRemainder = settings.recipeRemainder; }
    public class_1792 method_8389() { return this; }
    public class_1799 method_7854() { return new class_1799(this); }
    public class_1792 method_7858() { return recipeRemainder; }
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {}

    /** Walks from the eyes along the look to the first block whose outline the player aims at; fluids are passed through. */
    protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
        // Marches 450 steps of 0.01 blocks, reaching 4.5 blocks, and ignores the fluid-handling
        // argument; the game casts an exact ray to the player's reach.
        class_243 point = player.method_33571(), step = player.method_5720().method_1021(0.01);
        class_2338 last = class_2338.method_49638(point);
        for (int i = 0; i < 450; i++) {
            point = point.method_1019(step);
            class_2338 pos = class_2338.method_49638(point);
            if (pos.equals(last)) { continue; }
            class_2350 side = class_2350.field_11036;
            // When a step crosses into a diagonal block no neighbour matches, so the side stays
            // up.
            for (class_2350 direction : class_2350.values()) { if (pos.method_10093(direction).equals(last)) { side = direction; } }
            last = pos;
            if (!world.method_8320(pos).method_26172(world, pos, class_3726.method_16195(player)).method_1110()) { return new class_3965(point, side, pos, false); }
        }
        return class_3965.method_17778(point, class_2350.field_11036, last);
    }

    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {};
    }

    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new HashMap<>();
        class_1792 recipeRemainder;
        /**
         * Max count and rarity are ignored here, unlike the game's settings.
         */
        public class_1793 method_7889(int maxCount) { return this; }
        public class_1793 method_7894(class_1814 rarity) { return this; }
        public class_1793 method_7896(class_1792 remainder) { recipeRemainder = remainder; return this; }
        public <T> class_1793 method_57349(class_9331<T> type, T value) { components.put(type, value); return this; }
    }
}
