// Stand-in for Minecraft's ServerPlayerInteractionManager.
package net.minecraft;

public class class_3225 {
    /**
     * Skips Minecraft's spectator and sneaking checks.
     */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_9062 result = world.method_8320(hit.method_17777()).method_55780(stack, world, player, hand, hit);
        if (result.ordinal() <= class_9062.field_47730.ordinal()) { return class_1269.field_5812; }
        if (result != class_9062.field_47731 || stack.method_7960()) { return class_1269.field_5811; }
        return stack.method_7981(new class_1838(player, hand, hit));
    }

    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        var result = stack.method_7913(world, player, hand);
        player.method_6122(hand, result.method_5466());
        return result.method_5467();
    }
}
