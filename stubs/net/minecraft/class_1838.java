// Stand-in for Minecraft's ItemUsageContext.
package net.minecraft;

public class class_1838 {
    private final class_1657 field_8942;
    private final class_1268 field_8943;
    private final class_3965 field_17543;
    private final class_1799 stack;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this.field_8942 = player;
        this.field_8943 = hand;
        this.field_17543 = hit;
        this.stack = player.method_5998(hand);
    }

    public class_1937 method_8045() { return field_8942.method_37908(); }
    public class_1657 method_8036() { return field_8942; }
    public class_1268 method_20287() { return field_8943; }
    public class_1799 method_8041() { return stack; }
    public class_2338 method_8037() { return field_17543.method_17777(); }
    public class_2350 method_8038() { return field_17543.method_17780(); }
    public class_243 method_17698() { return field_17543.method_17784(); }
}
