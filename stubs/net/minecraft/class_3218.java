// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.MinecraftServer;
import torraro.colourful_portals.mixin.ServerWorldAccessor;

public class class_3218 extends class_1937 implements ServerWorldAccessor {
    private final class_5574<class_1297> entityList = new class_5574<>();
    private final Map<UUID, class_1297> entities = new LinkedHashMap<>();
    private final class_3215 chunkManager = new class_3215();
    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2874 dimension) { super(server, key, dimension); }

    public class_5574<class_1297> getEntityList() { return entityList; }
    public void setServer(MinecraftServer server) { this.server = server; }
    public class_3215 method_14178() { return chunkManager; }

    public class_2791 method_22350(class_2338 pos) {
        chunkManager.load(pos.method_10263() >> 4, pos.method_10260() >> 4);
        return new class_2791(this, pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    public boolean method_22340(class_2338 pos) { return chunkManager.method_12123(pos.method_10263() >> 4, pos.method_10260() >> 4); }
    public int method_32819() { return method_8597().comp_653(); }
    /**
     * Always returns true and replaces an entity with the same UUID, unlike Minecraft, which
     * refuses the duplicate.
     */
    public boolean method_8649(class_1297 entity) { entities.put(entity.method_5667(), entity); entityList.method_31790(entity); return true; }
    void removeEntity(class_1297 entity) { entityList.method_31792(entity); entities.remove(entity.method_5667()); }
    public class_1297 method_14190(UUID uuid) { return entities.get(uuid); }
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) { return entities.values().stream().filter(type::isInstance).map(type::cast).filter(e -> e.method_5829().method_994(box) && predicate.test(e)).toList(); }
    public List<class_3222> method_18456() { return method_8390(class_3222.class, new class_238(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7), p -> true); }

    /**
     * Ignores the creative flag and never skips spectators, unlike Minecraft.
     */
    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        ToDoubleFunction<class_3222> distance = player -> player.method_19538().method_1025(new class_243(x, y, z));
        return method_18456().stream().filter(player -> distance.applyAsDouble(player) < best).min(Comparator.comparingDouble(distance)).orElse(null);
    }

    public boolean method_14191(class_3222 player, boolean force, double x, double y, double z, class_2596<?> packet) {
        if (player.method_37908() != this || player.method_19538().method_1025(new class_243(x, y, z)) >= (force ? 512 * 512 : 32 * 32)) { return false; }
        player.field_13987.method_14364(packet);
        return true;
    }

    /**
     * Ignores shouldKeepTicking and only ticks blocks, then entities and their block collisions,
     * far less than Minecraft's world tick.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        tickBlocks();
        for (class_1297 entity : entityList.snapshot()) {
            if (entity.method_31481() || !entityList.method_31793(entity)) { continue; }
            entity.method_5773();
            class_238 box = entity.method_5829();
            for (class_2338 pos : class_2338.method_10094(class_3532.method_15357(box.field_1323 + 1e-7), class_3532.method_15357(box.field_1322 + 1e-7), class_3532.method_15357(box.field_1321 + 1e-7),
                    class_3532.method_15357(box.field_1320 - 1e-7), class_3532.method_15357(box.field_1325 - 1e-7), class_3532.method_15357(box.field_1324 - 1e-7))) {
                if (entity.method_37908() == this && !entity.method_31481()) { method_8320(pos).method_26178(this, pos, entity); }
            }
        }
    }
}
