// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private float health = 20;
    private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;
    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }
    public float method_6032() { return health; }
    public boolean method_5805() { return super.method_5805() && health > 0; }

    /**
     * Just subtracts the amount, floored at zero; the game also applies armour, effects, hurt
     * cooldown and death.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5655() || !method_5805()) { return false; }
        health = Math.max(0, health - amount);
        return true;
    }

    public boolean method_6113() { return false; }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
    public class_1799 method_6047() { return mainHand; }
    public void method_6122(class_1268 hand, class_1799 stack) { if (hand == class_1268.field_5808) { mainHand = stack; } else { offHand = stack; } }
}
