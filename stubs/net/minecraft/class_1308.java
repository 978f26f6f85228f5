// Stand-in for Minecraft's MobEntity.
package net.minecraft;

public class class_1308 extends class_1309 {
    private boolean persistent;
    public class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }
    public boolean method_5947() { return persistent; }
    public void method_5971() { persistent = true; }
    public boolean method_17326() { return method_5947(); }
    public boolean method_5974(double distanceSquared) { return true; }
}
