// Stand-in for Minecraft's BucketItem.
package net.minecraft;

public class class_1755 extends class_1792 {
    public final class_3611 field_7905;
    public class_1755(class_3611 fluid, class_1793 settings) { super(settings); field_7905 = fluid; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_3965 hit = method_7872(world, user, class_3959.class_242.field_1348);
        if (hit.method_17783() != class_239.class_240.field_1332) { return class_1271.method_22430(stack); }
        class_2338 pos = hit.method_17777();
        class_2338 target = world.method_8320(pos).method_26204() instanceof class_2402 ? pos : pos.method_10093(hit.method_17780());
        // An empty bucket fails here; the game's picks up the fluid source it aims at.
        if (field_7905 == class_3612.field_15906 || !method_7731(user, world, target, hit)) { return class_1271.method_22431(stack); }
        return class_1271.method_29237(class_5328.method_30012(stack, user, method_7732(stack, user)), world.field_9236);
    }

    public static class_1799 method_7732(class_1799 stack, class_1657 player) { return player.method_7337() ? stack : new class_1799(class_1802.field_8550); }

    /**
     * Skips the game's sound, evaporation in ultrawarm dimensions and dropping of replaced blocks.
     */
    public boolean method_7731(class_1657 player, class_1937 world, class_2338 pos, class_3965 hit) {
        class_2680 state = world.method_8320(pos);
        if (state.method_26204() instanceof class_2402 fillable && fillable.method_10310(player, world, pos, state, field_7905)) { return fillable.method_10311(world, pos, state, field_7905.method_15785()); }
        return (state.method_26215() || state.method_45474()) && world.method_8501(pos, field_7905.method_15785().method_15759());
    }
}
