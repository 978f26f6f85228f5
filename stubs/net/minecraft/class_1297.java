// Stand-in for Minecraft's Entity: a position, a velocity and a box in one world.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> field_5961;
    private class_1937 field_6002;
    private class_243 pos = class_243.field_1353;
    private class_243 field_18276 = class_243.field_1353;
    private float field_6031;
    private float field_5965;
    private final UUID uuid = UUID.randomUUID();
    private boolean removed;
    private boolean field_6009;
    private int portalCooldown;
    public float field_6017;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.field_5961 = type;
        this.field_6002 = world;
    }

    public class_1299<?> method_5864() { return field_5961; }
    public class_1937 method_37908() { return field_6002; }

    public void method_5773() {
        if (portalCooldown > 0) { portalCooldown--; }
    }

    public class_243 method_19538() { return pos; }
    public class_2338 method_24515() { return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350); }
    public void method_5814(double x, double y, double z) { this.pos = new class_243(x, y, z); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.field_6031 = yaw;
        this.field_5965 = pitch;
    }

    public class_243 method_18798() { return field_18276; }
    public void method_18799(class_243 velocity) { this.field_18276 = velocity; }
    public float method_36454() { return field_6031; }
    public float method_36455() { return field_5965; }
    public class_243 method_33571() { return pos.method_1031(0, method_18377(method_18376()).comp_2186() * 0.85, 0); }

    public class_243 method_5720() {
        double pitch = Math.toRadians(field_5965), yaw = Math.toRadians(-field_6031);
        return new class_243(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public class_4050 method_18376() { return class_4050.field_18076; }
    public class_4048 method_18377(class_4050 pose) { return field_5961.method_18386(); }
    public class_238 method_5829() { return method_18377(method_18376()).method_30757(pos); }
    public UUID method_5667() { return uuid; }

    public class_2561 method_5477() {
        class_2960 id = class_7923.field_41177.method_10221(field_5961);
        return class_2561.method_43471("entity." + id.method_12836() + "." + id.method_12832());
    }

    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }

    public void method_31472() {
        removed = true;
        if (field_6002 instanceof class_3218 world) { world.getEntityList().method_31792(this); }
    }

    public boolean method_5655() { return field_6009; }
    public void method_5684(boolean invulnerable) { this.field_6009 = invulnerable; }
    public boolean method_5765() { return false; }
    public void method_18375() {}
    public void method_38785() { field_6017 = 0; }
    public class_8109 method_48923() { return new class_8109(); }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public boolean method_5822(boolean allowVehicles) { return (allowVehicles || !method_5765()) && method_5805(); }
    public boolean method_30230() { return portalCooldown > 0; }
    public void method_30229() { this.portalCooldown = method_5806(); }
    public int method_5806() { return 300; }

    /** Moves this entity into the target's world, at its position, with its velocity and rotation. */
    public class_1297 method_5731(class_5454 target) {
        if (target.comp_2820() != field_6002 && field_6002 instanceof class_3218 from) {
            from.getEntityList().method_31792(this);
            this.field_6002 = target.comp_2820();
            target.comp_2820().getEntityList().method_31790(this);
        }
        method_5808(target.comp_2821().field_1352, target.comp_2821().field_1351, target.comp_2821().field_1350, target.comp_2823(), target.comp_2824());
        method_18799(target.comp_2822());
        target.comp_2864().method_61027(this);
        return this;
    }

    public enum class_5529 {
        field_26998
    }
}
