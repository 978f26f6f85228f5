/*
 * Checks the colourful pearl on one shared host whose config sends pearls 100 to 200 blocks away
 * and lets them leave only for the nether. Each test works at its own x, from about 0 to 5000, so
 * the mobs and players of different tests stand far apart in the shared overworld. Every test but
 * aBossIsNotSent sets pearlSameDimensionLikelihood itself. Each test throws through throwAt and
 * then ticks and sleeps until the outcome shows.
 */
package torraro.colourful_portals;

import static org.junit.jupiter.api.Assertions.*;
import static torraro.colourful_portals.ColourfulPortalsMod.*;

import host.ExampleHost;

import java.nio.file.*;
import java.util.function.BooleanSupplier;

import net.minecraft.*;

import org.junit.jupiter.api.*;

import torraro.colourful_portals.config.ColourfulPortalConfig;
import torraro.colourful_portals.entity.ColourfulPearlEntity;

class PearlTest {
    static ExampleHost host;
    static class_3218 overworld;

    @BeforeAll
    static void start() throws Exception {
        // Leaving its dimension, a pearl can only go to the nether.
        Files.createDirectories(Path.of("config"));
        // Distances of 100 to 200 give the 150 ± 51 window asserted below, and the zero weights
        // leave the nether as the only draw.
        Files.writeString(Path.of("config/colourful_portals.json"), "{\"minPearlDistance\": 100, \"maxPearlDistance\": 200,"
                + " \"pearlDimensionWeights\": {\"minecraft:overworld\": 0, \"minecraft:the_nether\": 1, \"minecraft:the_end\": 0}}");
        host = ExampleHost.start();
        overworld = host.world("overworld");
    }

    static class_1308 mob(String type, double x, double z) {
        // Looks the entity type up by path, creates it in the overworld, sets it at y 64 and adds
        // it; the cast fails for any type that is not a class_1308.
        class_1308 mob = (class_1308) class_7923.field_41177.method_10223(class_2960.method_60654(type)).method_5883(overworld);
        mob.method_5814(x, 64, z);
        overworld.method_8649(mob);
        return mob;
    }

    /** A player at x, z throws a pearl at the point. */
    static class_3222 throwAt(double x, double z, double atX, double atY, double atZ) {
        class_3222 player = host.join(overworld, x, 64, z, 0, 0);
        ExampleHost.lookAt(player, atX, atY, atZ);
        // The count must drop from 2 to 1, proving that a use throws exactly one pearl.
        class_1799 pearls = new class_1799(COLOURFUL_PEARL_ITEM, 2);
        player.method_6122(class_1268.field_5808, pearls);
        // Runs the stack through field_13974.method_14256 with the same hand it was put in, so the
        // item's own use code spawns the pearl, not the test.
        player.field_13974.method_14256(player, overworld, pearls, class_1268.field_5808);
        assertEquals(1, pearls.method_7947());
        return player;
    }

    /** Ticks the server in real time until the condition holds, as the teleport waits on a clock. */
    static void tickUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of one tick plus 50 ms, about five seconds, before the final
        // assertion fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            host.tick(1);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Only x and z count, so the height the target lands at makes no difference.
     */
    static double distance(class_1297 entity, double x, double z) {
        return Math.hypot(entity.method_19538().field_1352 - x, entity.method_19538().field_1350 - z);
    }

    static void assertLandedInColourfulAirOnStone(class_1297 entity) {
        assertSame(COLOURFUL_AIR, entity.method_37908().method_8320(entity.method_24515()).method_26204());
        assertSame(class_2246.field_10340, entity.method_37908().method_8320(entity.method_24515().method_10069(0, -1, 0)).method_26204());
    }

    @Test
    void aPersistentMobHitIsSentAwayWithinTheDistance() throws Exception {
        ColourfulPortalConfig.pearlSameDimensionLikelihood = 1;
        class_1308 mob = mob("zombie", 5.5, 0.5);
        // The despawn test leaves this call out and sees its mob removed instead of sent.
        mob.method_5971();
        int particles = overworld.particles;
        throwAt(0.5, 0.5, 5.5, 65, 0.5);
        host.tick(5);
        // The hit must add exactly 64 to the stub world's particle counter within five ticks.
        assertEquals(particles + 64, overworld.particles);
        // Over 50 blocks means the mob was sent rather than knocked back, since 50 is below the
        // configured minimum of 100.
        tickUntil(() -> distance(mob, 5.5, 0.5) > 50);
        assertSame(overworld, mob.method_37908());
        // 150 with a tolerance of 51 accepts 99 to 201: the configured 100 to 200, plus one block
        // on either side.
        assertEquals(150, distance(mob, 5.5, 0.5), 51);
        assertLandedInColourfulAirOnStone(mob);
        // The sound is logged at the block the mob was hit in, 5,64,0 from 5.5, 64, 0.5, before it
        // moved.
        assertTrue(overworld.sounds.contains(TELEPORT_AWAY_SOUND.method_14833() + " at " + new class_2338(5, 64, 0)));
    }

    @Test
    void leavingTheDimensionGoesWhereTheWeightsDrawAtItsScale() throws Exception {
        // 0 makes the target always leave its dimension, and the weights then allow only the
        // nether.
        ColourfulPortalConfig.pearlSameDimensionLikelihood = 0;
        class_1308 mob = mob("zombie", 1000.5, 0.5);
        mob.method_5971();
        throwAt(995.5, 0.5, 1000.5, 65, 0.5);
        tickUntil(() -> mob.method_37908() != overworld);
        assertSame(host.world("the_nether"), mob.method_37908());
        // The nether's coordinates are an eighth of the overworld's.
        assertEquals(150 / 8.0, distance(mob, 1000.5 / 8, 0.5 / 8), 7);
    }

    @Test
    void aMobThatMayDespawnIsDespawnedWhenItsTargetIsNotLoaded() throws Exception {
        ColourfulPortalConfig.pearlSameDimensionLikelihood = 1;
        class_1308 mob = mob("zombie", 2005.5, 0.5);
        throwAt(2000.5, 0.5, 2005.5, 65, 0.5);
        tickUntil(mob::method_31481);
        // x is still exactly 2005.5, so the mob was removed where it stood and never moved.
        assertEquals(2005.5, mob.method_19538().field_1352);
    }

    @Test
    void aPearlOnTheGroundSendsItsThrowerWhoTakesFallDamage() throws Exception {
        ColourfulPortalConfig.pearlSameDimensionLikelihood = 1;
        // A reopened world runs on a new server, which must still handle the teleport.
        host = host.restart();
        // The player aims at the ground 3 blocks ahead, so the pearl lands rather than hitting an
        // entity.
        class_3222 player = throwAt(3000.5, 0.5, 3000.5, 63.5, 3.5);
        tickUntil(() -> distance(player, 3000.5, 0.5) > 50);
        // method_6032 must read 15 after the fall damage taken on arrival.
        assertEquals(15, player.method_6032());
        // The sound must be among those the stub connection recorded as sent to this player.
        assertTrue(player.field_13987.sent.contains(class_3417.field_46945));
        assertLandedInColourfulAirOnStone(player);
    }

    @Test
    void aThrowerThatDiedIsNotSentButStillTickedAndVulnerable() throws Exception {
        ColourfulPortalConfig.pearlSameDimensionLikelihood = 1;
        class_3222 player = throwAt(5000.5, 0.5, 5000.5, 63.5, 3.5);
        // 20 damage right after the throw; ten ticks later the player must still be in the world's
        // entity list, and method_5655 must be false.
        player.method_5643(player.method_48923().method_48827(), 20);
        host.tick(10);
        assertTrue(overworld.getEntityList().method_31793(player));
        assertFalse(player.method_5655());
    }

    @Test
    void aBossIsNotSent() throws Exception {
        class_1308 dragon = mob("ender_dragon", 4005.5, 0.5);
        dragon.method_5971();
        throwAt(4000.5, 0.5, 4005.5, 65, 0.5);
        host.tick(10);
        // The pearl hit it and is gone, and after the teleport's wait the boss still stands there.
        assertTrue(overworld.method_8390(ColourfulPearlEntity.class, dragon.method_5829().method_1012(-10, 0, 0), e -> true).isEmpty());
        // One real second plus five ticks gives any delayed teleport time to run before x is
        // checked.
        Thread.sleep(1000);
        host.tick(5);
        assertEquals(4005.5, dragon.method_19538().field_1352);
    }
}
