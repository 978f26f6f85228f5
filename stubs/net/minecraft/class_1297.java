// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    private class_243 pos = class_243.field_1353, velocity = class_243.field_1353;
    private float yaw, pitch;
    private final UUID uuid = UUID.randomUUID();
    private boolean removed, invulnerable;
    private int portalCooldown;
    public float field_6017;
    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    /**
     * Only counts the portal cooldown down; the game's tick also handles fire, fluids, portals and
     * more.
     */
    public void method_5773() { if (portalCooldown > 0) { portalCooldown--; } }
    public class_243 method_19538() { return pos; }
    public class_2338 method_24515() { return class_2338.method_49638(pos); }
    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); this.yaw = yaw; this.pitch = pitch; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_243 method_33571() { return pos.method_1031(0, method_18377(method_18376()).comp_2186() * 0.85, 0); }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    /**
     * Always standing here; the game reads the pose from tracked data.
     */
    public class_4050 method_18376() { return class_4050.field_18076; }
    public class_4048 method_18377(class_4050 pose) { return type.method_18386(); }
    public class_238 method_5829() { return method_18377(method_18376()).method_30757(pos); }
    public UUID method_5667() { return uuid; }
    public class_2561 method_5477() { return class_2561.method_43471("entity." + class_7923.field_41177.method_10221(type).toString().replace(':', '.')); }
    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; if (world instanceof class_3218 from) { from.removeEntity(this); } }
    public boolean method_5655() { return invulnerable; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    /**
     * Always false here, as no vehicle is kept.
     */
    public boolean method_5765() { return false; }
    public void method_18375() {}
    public void method_38785() { field_6017 = 0; }
    public class_8109 method_48923() { return new class_8109(); }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public boolean method_5822(boolean allowVehicles) { return (allowVehicles || !method_5765()) && method_5805(); }
    public boolean method_30230() { return portalCooldown > 0; }
    public void method_30229() { portalCooldown = method_5806(); }
    public int method_5806() { return 300; }

    /**
     * Moves this same object between worlds and returns it; the game copies a non-player entity
     * into a new one in the target world.
     */
    public class_1297 method_5731(class_5454 target) {
        if (target.comp_2820() != world && world instanceof class_3218 from) {
            from.removeEntity(this);
            world = target.comp_2820();
            world.method_8649(this);
        }
        class_243 to = target.comp_2821();
        method_5808(to.field_1352, to.field_1351, to.field_1350, target.comp_2823(), target.comp_2824());
        method_18799(target.comp_2822());
        target.comp_2864().method_61027(this);
        return this;
    }
}
