/*
 * Builds frames of white wool block by block in a fresh host per test. It then checks how portal
 * fluid turns frames into portals, how PortalHelper finds and judges frames, how the portal and
 * candidate lists follow breaking, and how portals link through Immersive Portals. Before each
 * start the config names white wool as the only portal block and disableImmersivePortals is set,
 * so portals stay blocks unless a test clears the flag and restarts. The bucket is used by a
 * joining player facing a frame face, so the item's own use code does the placing.
 */
package torraro.colourful_portals.portal;

import static org.junit.jupiter.api.Assertions.*;
import static torraro.colourful_portals.ColourfulPortalsMod.*;

import host.ExampleHost;

import java.nio.file.*;
import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.*;

import qouteall.imm_ptl.core.portal.Portal;

import torraro.colourful_portals.Components;
import torraro.colourful_portals.config.ColourfulPortalConfig;

class PortalTest {
    static final class_2960 WHITE_WOOL = class_2960.method_60654("white_wool");
    /**
     * Looked up once by id; the tests compare this block and WHITE_WOOL with what the mod read
     * from the config.
     */
    static final class_2248 WHITE = class_7923.field_41175.method_10223(WHITE_WOOL);
    /**
     * The two directions frames are built along; getAxisW must give these same values back.
     */
    static final class_2350 X = class_2350.field_11034;
    static final class_2350 Z = class_2350.field_11035;
    ExampleHost host;
    class_3218 overworld;
    class_3218 nether;

    @BeforeEach
    void start() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/colourful_portals.json"), "{\"portalBlocks\": [\"minecraft:white_wool\"]}");
        // Set before start so the host begins with the block-based linking system; the relinking
        // test flips it between restarts.
        ColourfulPortalConfig.disableImmersivePortals = true;
        host = ExampleHost.start();
        overworld = host.world("overworld");
        nether = host.world("the_nether");
    }

    /** Builds a frame from its lower corner along the axis, with air inside, and returns its portal. */
    static PortalRepresentation frame(class_3218 world, int x, int z, class_2350 axis, class_2248 block) {
        class_2338 corner = new class_2338(x, 64, z);
        // Row i is the height above the corner and column j the step along the axis; an 'X' in
        // PortalHelper.PORTAL places the frame block, and anything else places air.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 4; j++) {
                class_2338 pos = corner.method_10069(0, i, 0).method_10081(axis.method_10163().method_35862(j));
                world.method_8501(pos, (PortalHelper.PORTAL[i][j] == 'X' ? block : class_2246.field_10124).method_9564());
            }
        }
        // The box runs from the corner to 4 up and 3 along the axis, so a frame at 0, 0 along X
        // spans 0,64,0 to 3,68,0.
        return new PortalRepresentation(class_3341.method_34390(corner, corner.method_10069(0, 4, 0).method_10081(axis.method_10163().method_35862(3))), PortalHelper.getDimId(world));
    }

    /** A player standing on the ground at x, z uses a portal fluid bucket on the face at the given point. */
    class_3222 useBucket(class_3218 world, double x, double z, double faceX, double faceY, double faceZ) {
        // Joins at ground height 64 and turns to the clicked point, so method_14256 aims at that
        // face.
        class_3222 player = host.join(world, x, 64, z, 0, 0);
        ExampleHost.lookAt(player, faceX, faceY, faceZ);
        class_1799 bucket = new class_1799(PORTAL_FLUID_BUCKET_ITEM);
        player.method_6122(class_1268.field_5808, bucket);
        player.field_13974.method_14256(player, world, bucket, class_1268.field_5808);
        return player;
    }

    static void assertInside(class_2248 expected, class_3218 world, PortalRepresentation portal) {
        List<class_2248> inside = new ArrayList<>();
        PortalHelper.insideOf(portal).forEachRemaining(pos -> inside.add(world.method_8320(pos).method_26204()));
        // The opening is six blocks, and every one must be the expected block.
        assertEquals(Collections.nCopies(6, expected), inside);
    }

    PortalListComponent list(boolean candidates) {
        // Both lists sit on the level object that restart saves; a frame stays a candidate after
        // its portal is gone, as the first test shows.
        return (candidates ? Components.PORTAL_CANDIDATE_LIST : Components.PORTAL_LIST).get(host.server.method_27728().method_27859());
    }

    /** Two portals of white wool, one in the overworld along x and one in the nether along z. */
    PortalRepresentation[] buildTwo() {
        PortalRepresentation[] built = {frame(overworld, 0, 0, X, WHITE), frame(nether, 10, 10, Z, WHITE)};
        // Clicks the z=1 face of the bottom-row frame block at 1,64,0 from 2.5 blocks away.
        assertSame(class_1802.field_8550, useBucket(overworld, 1.5, 3.5, 1.5, 64.5, 1).method_6047().method_7909());
        // In the nether frame (x 10, z 10 to 13) this clicks the x=11 face of the bottom-row block
        // at 10,64,11.
        useBucket(nether, 12.5, 11.5, 11, 64.5, 11.5);
        return built;
    }

    @Test
    void portalsAreBuiltTravelledThroughAndBroken() {
        PortalRepresentation[] built = buildTwo();
        assertInside(PORTAL_BLOCK, overworld, built[0]);
        assertInside(PORTAL_BLOCK, nether, built[1]);
        assertEquals(List.of(built[0], built[1]), list(false).getPortals(WHITE_WOOL).stream().toList());

        class_1297 mob = class_7923.field_41177.method_10223(class_2960.method_60654("zombie")).method_5883(overworld);
        // 1.5,65,0.5 is inside the overworld opening, so one tick is enough to move the zombie
        // into built[1]'s box.
        mob.method_5814(1.5, 65, 0.5);
        overworld.method_8649(mob);
        host.tick(1);
        assertSame(nether, mob.method_37908());
        assertTrue(built[1].location().method_14662(mob.method_24515()));
        // It stays while its cooldown lasts, and travels back once it stepped out and waited.
        host.tick(400);
        assertSame(nether, mob.method_37908());
        // 20.5,64,20.5 is outside the nether frame, so the mob leaves the portal; after 301 ticks
        // it is put back into the opening at 10.5,65,12.5.
        mob.method_5814(20.5, 64, 20.5);
        host.tick(301);
        mob.method_5814(10.5, 65, 12.5);
        host.tick(1);
        assertSame(overworld, mob.method_37908());

        // A frame block broken: that portal is gone and its blocks turn to fluid; the other stays.
        overworld.method_8501(new class_2338(0, 66, 0), class_2246.field_10124.method_9564());
        assertInside(PORTAL_FLUID_BLOCK, overworld, built[0]);
        assertEquals(List.of(built[1]), list(false).getPortals(WHITE_WOOL).stream().toList());
        // The broken frame is dropped from the candidates as well.
        assertFalse(list(true).containsPortal(WHITE_WOOL, built[0]));
        assertInside(PORTAL_BLOCK, nether, built[1]);

        // A broken inside leaves a standing frame, which stays a candidate.
        nether.method_8501(new class_2338(10, 67, 12), class_2246.field_10340.method_9564());
        // Stone at 10,67,12 fills part of the nether opening, so the portal stops counting.
        assertEquals(List.of(), list(false).getPortals(WHITE_WOOL).stream().toList());
        assertTrue(list(true).containsPortal(WHITE_WOOL, built[1]));
    }

    @Test
    void noPortalForAnUnconfiguredBlockOrASolidInside() {
        // The config does not name red wool, so the bucket makes no portal here.
        frame(overworld, 20, 0, X, class_7923.field_41175.method_10223(class_2960.method_60654("red_wool")));
        useBucket(overworld, 21.5, 3.5, 21.5, 64.5, 1);
        frame(overworld, 30, 0, X, WHITE);
        // Stone in the opening of an otherwise valid white frame.
        overworld.method_8501(new class_2338(32, 67, 0), class_2246.field_10340.method_9564());
        useBucket(overworld, 31.5, 3.5, 31.5, 64.5, 1);

        assertEquals(List.of(), list(false).getPortals(WHITE_WOOL).stream().toList());
        // 21,65,0 and 31,65,0 lie inside the two openings and stay air: no portal block and no
        // fluid.
        assertSame(class_2246.field_10124, overworld.method_8320(new class_2338(21, 65, 0)).method_26204());
        assertSame(class_2246.field_10124, overworld.method_8320(new class_2338(31, 65, 0)).method_26204());
        // Anywhere else the bucket places its fluid as a bucket does: here before the clicked face.
        assertSame(PORTAL_FLUID_BLOCK, overworld.method_8320(new class_2338(21, 64, 1)).method_26204());
    }

    @Test
    void framesAreFoundAlongBothAxesFromBottomTopAndSide() {
        PortalRepresentation alongX = frame(overworld, 40, 0, X, WHITE);
        PortalRepresentation alongZ = frame(overworld, 50, 10, Z, WHITE);
        // Each start block is the bottom, top, or one side of a frame; x below 50 picks the
        // expected frame, and every search must return that frame alone.
        for (int[] pos : new int[][]{{41, 64, 0}, {42, 68, 0}, {40, 66, 0}, {43, 65, 0}, {50, 64, 12}, {50, 68, 11}, {50, 67, 10}, {50, 65, 13}}) {
            assertEquals(List.of(pos[0] < 50 ? alongX : alongZ), PortalHelper.findPortalCandidates(overworld, new class_2338(pos[0], pos[1], pos[2]), WHITE_WOOL));
        }
        assertEquals(X, PortalHelper.getAxisW(alongX));
        assertEquals(Z, PortalHelper.getAxisW(alongZ));
    }

    @Test
    void placeableValidAndCandidateAreToldApart() {
        PortalRepresentation portal = frame(overworld, 60, 0, X, WHITE);
        // A bare frame with air inside is a candidate and placeable, but not yet a valid portal.
        assertTrue(PortalHelper.isValidCandidate(overworld, portal, WHITE_WOOL));
        assertTrue(PortalHelper.isPortalPlaceable(overworld, portal, WHITE_WOOL));
        assertFalse(PortalHelper.isValidPortal(overworld, portal, WHITE_WOOL));
        // Filling the six inside blocks with portal fluid is enough for isValidPortal.
        PortalHelper.insideOf(portal).forEachRemaining(pos -> overworld.method_8501(pos, PORTAL_FLUID_BLOCK.method_9564()));
        assertTrue(PortalHelper.isValidPortal(overworld, portal, WHITE_WOOL));

        class_2338 inside = new class_2338(61, 66, 0);
        // Stone inside ends validity and placeability but keeps the candidate; putting the frame
        // block itself in that spot ends the candidacy too.
        overworld.method_8501(inside, class_2246.field_10340.method_9564());
        assertFalse(PortalHelper.isValidPortal(overworld, portal, WHITE_WOOL));
        assertFalse(PortalHelper.isPortalPlaceable(overworld, portal, WHITE_WOOL));
        assertTrue(PortalHelper.isValidCandidate(overworld, portal, WHITE_WOOL));
        overworld.method_8501(inside, WHITE.method_9564());
        assertFalse(PortalHelper.isValidCandidate(overworld, portal, WHITE_WOOL));
    }

    /** The portal holds one Immersive Portals entity, which leads to the inside of the other portal. */
    static void assertLeadsTo(class_3218 world, PortalRepresentation from, class_3218 targetWorld, PortalRepresentation to) {
        class_3341 box = from.location();
        // The portal's box is inclusive, so each max coordinate grows by 1 to take in the last
        // blocks of the frame.
        List<Portal> portals = world.method_8390(Portal.class, new class_238(box.method_35415(), box.method_35416(), box.method_35417(), box.method_35418() + 1, box.method_35419() + 1, box.method_35420() + 1), e -> true);
        // A null target world means the portal must hold no such entity at all.
        assertEquals(targetWorld == null ? 0 : 1, portals.size());
        if (targetWorld != null) {
            assertSame(targetWorld.method_27983(), portals.get(0).getDestDim());
            // The destination is turned into a block position by method_49637 and must fall inside
            // the target portal's box.
            assertTrue(to.location().method_14662(class_2338.method_49637(portals.get(0).getDestPos().field_1352, portals.get(0).getDestPos().field_1351, portals.get(0).getDestPos().field_1350)));
        }
    }

    @Test
    void immersivePortalsLinkEachPortalToTheNext() {
        // Clears the flag and restarts so the new server uses the Immersive Portals system.
        ColourfulPortalConfig.disableImmersivePortals = false;
        host = host.restart();
        PortalRepresentation[] built = buildTwo();
        PortalRepresentation third = frame(overworld, 0, 20, X, WHITE);
        // The third frame sits at z 20, and the bucket clicks its bottom-row face at z 21.
        useBucket(overworld, 1.5, 23.5, 1.5, 64.5, 21);
        // Under Immersive Portals the opening keeps its fluid rather than turning into portal
        // blocks.
        assertInside(PORTAL_FLUID_BLOCK, overworld, third);
        // Creation order sets the links: built[0] to built[1], built[1] to third, and third back
        // to built[0], the same wrap-around as getNext in HostTest.
        assertLeadsTo(overworld, built[0], nether, built[1]);
        assertLeadsTo(nether, built[1], overworld, third);
        assertLeadsTo(overworld, third, overworld, built[0]);
    }

    @Test
    void aChangedLinkingSystemRelinksTheStoredPortalsOnStart() {
        PortalRepresentation[] built = buildTwo();
        ColourfulPortalConfig.disableImmersivePortals = false;
        host = host.restart();
        assertInside(PORTAL_FLUID_BLOCK, overworld, built[0]);
        assertInside(PORTAL_FLUID_BLOCK, nether, built[1]);
        // With only two stored portals, each one leads to the other.
        assertLeadsTo(overworld, built[0], nether, built[1]);
        assertLeadsTo(nether, built[1], overworld, built[0]);

        ColourfulPortalConfig.disableImmersivePortals = true;
        host = host.restart();
        // Switching back removes the portal entities and turns the openings into portal blocks
        // again.
        assertLeadsTo(overworld, built[0], null, null);
        assertLeadsTo(nether, built[1], null, null);
        assertInside(PORTAL_BLOCK, overworld, built[0]);
        assertInside(PORTAL_BLOCK, nether, built[1]);
    }
}
