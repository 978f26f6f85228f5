/*
 * Moves entities to a random point at a configured distance, in the same or another dimension,
 * once the target chunk is loaded. markForTeleport makes the entity invulnerable, calls
 * method_31792 on its world's entity list and hands it to one helper per server. The helper queues
 * a UUID-keyed request and adds a chunk ticket at the target. For the first request since the
 * queue drained, it schedules itself onto the server 16 ticks later from a daemon thread. Each
 * run, at least TICK_DELAY ticks after the last, teleports at most one request whose chunk is
 * loaded and requeues itself until the queue is empty.
 */
package torraro.colourful_portals.util;

import java.util.Comparator;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2784;
import net.minecraft.class_2791;
import net.minecraft.class_2874;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3230;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3738;
import net.minecraft.class_4076;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Random;
import org.joml.Vector3f;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import torraro.colourful_portals.ColourfulPortalsMod;
import torraro.colourful_portals.config.ColourfulPortalConfig;
import torraro.colourful_portals.mixin.ServerWorldAccessor;
import torraro.colourful_portals.portal.PortalHelper;

public class TeleportHelper extends class_3738 {
    private static final Logger log = LoggerFactory.getLogger(TeleportHelper.class);
    
    /**
     * Number of ticks to wait between tries to teleport
     */
    public static final int TICK_DELAY = 2;

    /**
     * Shared by every random choice here: target world, distance, angle, height and the colourful
     * air states.
     */
    private final Random random;
    private final MinecraftServer minecraftServer;

    /**
     * Pending requests ordered by entity UUID; since compareTo looks only at the UUID, a second
     * request for an entity that is already waiting leaves the set unchanged.
     */
    private final ConcurrentSkipListSet<TeleportRequest> toTeleport = new ConcurrentSkipListSet<>();
    private static TeleportHelper INSTANCE;
    /**
     * Tracks whether this TeleportHelper is currently scheduled for execution
     */
    private final AtomicBoolean tickScheduled = new AtomicBoolean(false);
    /**
     * The server tick at which this TeleportHelper was last executed
     */
    private int lastExecTick;
    /**
     * Used only to wait out the initial 16 ticks off the server thread; the daemon flag keeps this
     * thread from holding the JVM open.
     */
    private static final ScheduledExecutorService sleeperExecutor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Created on first use with that call's server, and again when a call passes another server.
     */
    private static TeleportHelper getInstance(MinecraftServer server) {
        if (INSTANCE == null || INSTANCE.minecraftServer != server) {
            INSTANCE = new TeleportHelper(server);
        }
        return INSTANCE;
    }

    private TeleportHelper(MinecraftServer server) {
        super(server.method_3780(), null);
        this.minecraftServer = server;
        this.random = new Random();
    }

    /**
     * Scans each block in the entity's box at targetPos adjusted by (0, -1, 0), and any block
     * outside the replaceable tag rejects the spot at once. Otherwise the spot needs at least one
     * non-air block and, unless force is set, at least one air block. A box of only air always
     * fails, and a box of only stone passes only when forced.
     */
    private boolean targetValid(class_1297 entity, class_3218 world, Vector3f targetPos, boolean force) {
        class_238 boundingBox = entity.method_18377(entity.method_18376()).method_30757(new class_243(targetPos)).method_1012(0d, -1d, 0d);
        boolean foundAir = false;
        boolean foundNonAir = false;

        for (class_2338 pos : PortalHelper.blockPosInBox(boundingBox)) {
            class_2680 blockState = world.method_8320(pos);
            if (!blockState.method_26164(ColourfulPortalsMod.COLOURFUL_PEARL_REPLACEABLE_BLOCK_TAG)) {
                ColourfulPortalsMod.LOGGER.info("invalid location at {}, block {}", pos, class_7923.field_41175.method_10221(blockState.method_26204()));
                return false;
            }
            
            if (blockState.method_26215())
                foundAir = true;
            else
                foundNonAir = true;
        }
        return foundNonAir && (foundAir || force);
    }
    
    @Nullable
    private class_5454 getTarget(class_1297 entity, class_3218 serverWorld, Vector3f from, class_3218 targetWorld, class_2338 targetBlockPos) {        
        minecraftServer.method_16044().method_15396("getChunk");
        class_2791 chunk = targetWorld.method_22350(targetBlockPos);
        minecraftServer.method_16044().method_15407();

        // An empty column requeues the entity through markForTeleport, which draws a fresh world
        // and position; tryTeleport then sees null and stops.
        if (isEmptyPosition(targetWorld, targetBlockPos, chunk)) {
            log.info("empty at {}, retrying", targetBlockPos);

            markForTeleport(entity, from, serverWorld);

            return null;
        }

        Vector3f targetPos = class_243.method_24954(targetBlockPos).method_46409();
        int width = class_3532.method_15384(entity.method_5829().method_17939());
        int depth = class_3532.method_15384(entity.method_5829().method_17941());
        // An odd integer width or depth shifts x or z by half a block so the box is centred on a
        // block: width 1 moves x from 10.0 to 10.5, while width 2 leaves it.
        targetPos.add((width % 2) * 0.5f, 0, (depth % 2) * 0.5f);
        
        minecraftServer.method_16044().method_15396("valid check");
        // With H = targetWorld.method_32819(), forcing starts once tries exceeds 2H and the loop
        // stops after try 4H + 1 whatever the result. For H = 384, forcing starts at try 769, and
        // the last position checked is returned even if it failed.
        for (int tries = 0; true; tries++) {
            if (targetValid(entity, targetWorld, targetPos, tries > targetWorld.method_32819() * 2))
                break;

            if (tries > targetWorld.method_32819() * 4)
                break;

            targetPos.y = getTargetY(targetWorld);
        }
        minecraftServer.method_16044().method_15407();

        return new class_5454(
                targetWorld,
                new class_243(targetPos),
                entity.method_18798(),
                entity.method_36454(),
                entity.method_36455(),
                class_5454.field_52245);
    }

    /**
     * The heightmap value at the chunk-local column plus one equals method_31607() only when
     * nothing in that column counts for the heightmap; & 15 maps any block x or z into 0..15, so
     * -1 becomes 15.
     */
    private boolean isEmptyPosition(class_3218 world, class_2338 target, class_2791 chunk) {
        minecraftServer.method_16044().method_15396("sampleHeightmap");
        int height = chunk.method_12005(
                class_2902.class_2903.field_13202,
                target.method_10263() & 15,
                target.method_10260() & 15) + 1;
        minecraftServer.method_16044().method_15407();

        return height == world.method_31607();
    }

    @Nullable
    private class_3218 getTargetWorld(class_3218 serverWorld) {
        // With a likelihood of 0.25, a draw below 0.25 keeps the current world about one time in
        // four; otherwise a weighted dimension id is used, giving null if no world with that id is
        // loaded.
        if (random.nextFloat() < ColourfulPortalConfig.pearlSameDimensionLikelihood)
            return serverWorld;

        MinecraftServer server = serverWorld.method_8503();
        ColourfulPortalConfig.addMissingDimensionsToConfig(server);
        
        class_2960 targetWorldId = ColourfulPortalsMod.DIMENSION_WEIGHTS_COLOURFUL_PEARL.getWeighted(random);
        return server.method_3847(class_5321.method_29179(class_7924.field_41223, targetWorldId));
    }

    private class_2338 getTargetPos(class_3218 fromWorld, class_3218 toWorld, Vector3f pos) {
        // Uniform between the two config bounds: min 100, max 1000 and a draw of 0.5 give 550
        // blocks, at an angle uniform over a full circle.
        double distance = ColourfulPortalConfig.minPearlDistance
                + random.nextFloat() * (ColourfulPortalConfig.maxPearlDistance - ColourfulPortalConfig.minPearlDistance);
        double angle = 2d * Math.PI * random.nextFloat();
        int targetY = getTargetY(toWorld);

        class_243 target = new class_243(
                pos.x + (Math.cos(angle) * distance),
                targetY,
                pos.z + (Math.sin(angle) * distance)
        );

        // Calculates the multiplier to apply to the target coordinates, taking a possible change in dimensions into
        //  account
        class_2784 worldBorder = toWorld.method_8621();
        // The scale is applied after the random offset, so the offset is scaled too: 8 turns
        // (10, y, 20) into (80, y, 160). Y is not scaled.
        double multiplier = class_2874.method_31109(fromWorld.method_8597(), toWorld.method_8597());
        return worldBorder.method_39538(target.method_10216() * multiplier, target.method_10214(), target.method_10215() * multiplier);
    }

    private int getTargetY(class_3218 toWorld) {
        // With B = method_31607() and H = method_32819(), y falls in B + 4 to B + H - 5, so B =
        // -64 and H = 384 give -60 to 315.
        return (toWorld.method_31607() + 4) + (random.nextInt(toWorld.method_32819() - 8));
    }

    /**
     * Called from teleportLoaded after the request has left the queue; a null target means
     * getTarget already queued the entity again, so the call just returns.
     */
    public void tryTeleport(class_1297 entity, Vector3f from, class_3218 serverWorld, class_2338 to, class_3218 toWorld) {
        if (entity == null)
            return;

        // Dismount the entity before teleporting it
        if (entity.method_5765())
            entity.method_18375();
        
        // Targets a position where the entity would fit, if there isn't, mark for re-teleport
        minecraftServer.method_16044().method_15396("getTarget");
        class_5454 target = getTarget(entity, serverWorld, from, toWorld, to);
        minecraftServer.method_16044().method_15407();
        if (target == null)
            return;

        // Blocks are placed before the move so the entity lands in cleared space on a floor, even
        // when the height search ended on a forced or failed spot.
        prepareTarget(target, entity);


        ((ServerWorldAccessor) serverWorld).getEntityList().method_31790(entity);
        
        // Teleports the `entity`, the type of teleport used depends on the entity
        minecraftServer.method_16044().method_15396("teleportTo");
        // Players are moved only when their connection handler's method_48106 check holds;
        // otherwise the call ends without moving them or queueing them again.
        if (entity instanceof class_3222 serverPlayerEntity) {
            if (serverPlayerEntity.field_13987.method_48106()) {
                class_1297 entityAfterTeleport = entity.method_5731(target);
                if (entityAfterTeleport == null) {
                    minecraftServer.method_16044().method_15407();
                    return;
                }
                
                entityAfterTeleport.method_38785();
                serverPlayerEntity.method_58396();
                // After the move, the player takes 5 damage from the source built by method_48827
                // and hears the sound directly; other entities play the same sound at their new
                // position instead.
                entityAfterTeleport.method_5643(entityAfterTeleport.method_48923().method_48827(), 5f);
                serverPlayerEntity.method_17356(class_3417.field_46945, class_3419.field_15248, 1f, 0.75f);
            }
        } else {
            class_1297 entityAfterTeleport = entity.method_5731(target);
            if (entityAfterTeleport == null) {
                minecraftServer.method_16044().method_15407();
                return;
            }

            entityAfterTeleport.method_38785();
            serverWorld.method_45445(entityAfterTeleport, entityAfterTeleport.method_24515(), class_3417.field_46945, class_3419.field_15254, 1f, 0.75f);
        }
        minecraftServer.method_16044().method_15407();
    }

    /**
     * Every block in the entity's box at the target becomes a random colourful air state, whatever
     * was there before. The blocks under the slab from minY - 1 to minY - 0.5 become ground: feet
     * at y = 64.0 give a floor box from 63.0 to 63.5, which is block row 63.
     */
    private void prepareTarget(class_5454 target, class_1297 entity) {
        class_238 entityBody = entity.method_18377(entity.method_18376()).method_30757(target.comp_2821());
        double minY = entityBody.method_61125().method_10214();
        class_238 floor = entityBody.method_35575(minY - 1).method_35578(minY - 0.5d);
        
        // Add blocks for the body to have place
        for (class_2338 pos : PortalHelper.blockPosInBox(entityBody))
            target.comp_2820().method_8501(pos, ColourfulPortalsMod.COLOURFUL_AIR.getRandomState(random));
        
        // Add blocks as ground
        for (class_2338 pos : PortalHelper.blockPosInBox(floor))
            target.comp_2820().method_8501(pos, class_2246.field_10340.method_9564());
    }

    /**
     * In the entity's own dimension, a living entity must pass method_5805 and fail method_6113,
     * and any other entity just method_5805; for a different dimension, method_5822(true) decides.
     */
    private static boolean canTeleportEntityTo(class_1297 entity, class_1937 world) {
        if (entity.method_37908().method_27983() == world.method_27983()) {
            // If the `world` is the same as the entity's original `world`
            if (entity instanceof class_1309 livingEntity)
                return livingEntity.method_5805() && !livingEntity.method_6113();
            else
                return entity.method_5805();
        }

        return entity.method_5822(true);
    }
    
    /**
     * Each exit that gives up restores the saved invulnerability and makes the method_31790 call
     * on the source entity list; a mob sent out of bounds makes that call too but is discarded
     * instead.
     */
    private void addTeleportRequest(class_1297 entity, Vector3f from, class_3218 fromWorld, boolean originalInvulnerability) {
        class_3218 targetWorld = getTargetWorld(fromWorld);
        if (targetWorld == null) {
            log.info("couldn't find target world");
            ((ServerWorldAccessor) fromWorld).getEntityList().method_31790(entity);
            entity.method_5684(originalInvulnerability);
            return;
        }
        
        class_2338 targetBlockPos = getTargetPos(fromWorld, targetWorld, from);
        
        // If it's a mob, and it's OOB
        if (entity instanceof class_1308 mobEntity) {
            // A mob is discarded rather than queued when method_5947 and method_17326 are both
            // false, method_5974 accepts the method_19770 distance between start and target, and
            // the target world's method_22340 is false for the target position.
            if (!mobEntity.method_5947() && !mobEntity.method_17326()
                    && mobEntity.method_5974(targetBlockPos.method_19770(new class_243(from)))
                    && !targetWorld.method_22340(targetBlockPos)) {
                log.info("despawning {} instead of teleporting it OOB", mobEntity.method_5477().getString());
                ((ServerWorldAccessor) fromWorld).getEntityList().method_31790(entity);
                mobEntity.method_31472();
                return;
            }
        }
        
        if (!canTeleportEntityTo(entity, targetWorld)) {
            ((ServerWorldAccessor) fromWorld).getEntityList().method_31790(entity);
            entity.method_5684(originalInvulnerability);
            return;
        }
        
        // Adding entities ticket to ensure the chunk is loaded
        targetWorld.method_14178().method_17297(class_3230.field_19280, new class_1923(targetBlockPos), 2, targetBlockPos);
        // World ids are stored rather than world objects, so teleportLoaded looks the worlds up
        // again and drops the request if either is gone.
        toTeleport.add(new TeleportRequest(entity.method_5667(), from, fromWorld.method_27983().method_29177(), originalInvulnerability, targetBlockPos, targetWorld.method_27983().method_29177()));
        // If this TeleportHelper isn't scheduled for execution, plans it for execution in 16 ticks
        if (!tickScheduled.getAndSet(true)) {
            // getAndSet lets only the first request after the queue drained schedule a run;
            // 50,000,000 ns per tick gives a delay of 800,000,000 ns, after which the sleeper
            // thread only hands this task to the server through method_18858.
            long nanosPerTick = minecraftServer.method_54833().method_54750();
            sleeperExecutor.schedule(() -> {
                minecraftServer.method_18858(this);
            }, nanosPerTick * 16, TimeUnit.NANOSECONDS);
        }
    }
    
    @Override    
    public void run() {
        log.info("{}", minecraftServer.method_3780());
        
        // Re-queue until TICK_DELAY ticks have passed since the last execution
        int nextExecIn = lastExecTick + TICK_DELAY - minecraftServer.method_3780();
        if (nextExecIn > 0) {
            minecraftServer.method_18858(this);
            return;
        }

        lastExecTick = minecraftServer.method_3780();
        
        minecraftServer.method_16044().method_15396("teleportLoaded");
        teleportLoaded();
        minecraftServer.method_16044().method_15407();
        
        log.info("there are currently {} entities awaiting teleportation", toTeleport.size());
        // tickScheduled stays true while requests remain, so addTeleportRequest schedules nothing
        // new as long as run keeps requeueing itself.
        if (!toTeleport.isEmpty()) {
            minecraftServer.method_18858(this);
        } else {
            tickScheduled.set(false);
        }
    }

    /**
     * Walks requests in UUID order and ends the pass at the first request whose worlds or entity
     * are missing, after removing it. It also ends at the first request whose target chunk is
     * loaded, after teleporting it, so each run moves at most one entity. Requests whose chunk is
     * still unloaded get a fresh ticket, and the walk goes on.
     */
    private void teleportLoaded() {
        Iterator<TeleportRequest> iterator = toTeleport.iterator();
        while (iterator.hasNext()) {
            TeleportRequest teleportRequest = iterator.next();
            
            if (teleportRequest == null) {
                iterator.remove();
                log.error("null teleportRequest");
                return;
            }

            class_3218 fromWorld = minecraftServer.method_3847(class_5321.method_29179(class_7924.field_41223, teleportRequest.fromWorldId));
            if (fromWorld == null) {
                iterator.remove();
                log.error("lost from world");
                return;
            }

            class_3218 toWorld = minecraftServer.method_3847(class_5321.method_29179(class_7924.field_41223, teleportRequest.toWorldId));
            if (toWorld == null) {
                iterator.remove();
                log.error("lost to world");
                return;
            }
            
            class_1297 entity = fromWorld.method_14190(teleportRequest.entity);
            if (entity == null) {
                iterator.remove();
                log.error("lost entity");
                return;
            }
            
            // If the target chunk is loaded, teleport the entity
            int x = teleportRequest.to.method_10263();
            int z = teleportRequest.to.method_10260();
            if (toWorld.method_14178().method_12123(class_4076.method_18675(x), class_4076.method_18675(z))) {
                log.info("chunkLoaded {}", teleportRequest.to);
                // The wait is over, so the entity gets back the invulnerability it had before it.
                entity.method_5684(teleportRequest.originalInvulnerability);
                // Removed first, so a request that tryTeleport queues again is kept.
                iterator.remove();

                minecraftServer.method_16044().method_15396("tryTeleport");
                tryTeleport(entity, teleportRequest.from, fromWorld, teleportRequest.to, toWorld);
                minecraftServer.method_16044().method_15407();
                return;
            }
            
            // If it isn't, let's try making sure it is
            toWorld.method_14178().method_17297(class_3230.field_19280, new class_1923(teleportRequest.to), 2, teleportRequest.to);
        }
    }

    /**
     * Tries teleporting `entity` to another dimension (or the same)
     */
    public static void markForTeleport(class_1297 entity, Vector3f from, class_3218 serverWorld) {
        ((ServerWorldAccessor) serverWorld).getEntityList().method_31792(entity);
        // This saved flag is the one restored later; when getTarget requeues an entity,
        // teleportLoaded has already restored it, so the original value is saved again rather than
        // the forced true.
        boolean originalInvulnerability = entity.method_5655();
        entity.method_5684(true);

        // Adds to the TeleportHelper's list
        getInstance(serverWorld.method_8503()).addTeleportRequest(entity, from, serverWorld, originalInvulnerability);
    }

    /**
     * The start position and source world id let tryTeleport requeue the entity from where it
     * started; equality under compareTo rests on the UUID alone.
     */
    private record TeleportRequest(
            UUID entity,
            Vector3f from,
            class_2960 fromWorldId,
            boolean originalInvulnerability,
            class_2338 to,
            class_2960 toWorldId) implements Comparable<TeleportRequest> {
        @Override
        public int compareTo(@NotNull TeleportHelper.TeleportRequest o) {
            Comparator<TeleportRequest> comparator = Comparator.comparing(teleportRequest -> teleportRequest.entity);
            return comparator.compare(this, o);
        }
    }
}
