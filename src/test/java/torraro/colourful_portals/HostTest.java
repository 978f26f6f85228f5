/*
 * Checks the mod inside one ExampleHost, started once for the whole class. It covers registration
 * at load, how the config file sets the portal blocks and the pearl dimension weights, the portal
 * list surviving a restart, reading an older NBT layout, and cycling through portals. The config
 * file is written before ExampleHost.start, which runs the mod's entrypoints only once per JVM.
 * The tests share that host and the mod's static fields. The last two tests build a
 * PortalListComponent of their own and touch no server.
 */
package torraro.colourful_portals;

import static org.junit.jupiter.api.Assertions.*;
import static torraro.colourful_portals.ColourfulPortalsMod.*;

import host.ExampleHost;

import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import net.minecraft.*;

import org.joml.Random;
import org.junit.jupiter.api.*;

import torraro.colourful_portals.config.ColourfulPortalConfig;
import torraro.colourful_portals.portal.*;

class HostTest {
    static final class_2960 RED_WOOL = class_2960.method_60654("red_wool");
    static final class_2960 OVERWORLD = class_2960.method_60654("overworld");
    static final class_2960 NETHER = class_2960.method_60654("the_nether");
    static ExampleHost host;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(Path.of("config"));
        // Red wool is the only portal block, and the nether is the only dimension with a weight,
        // 5; the test below adds the other dimensions through addMissingDimensionsToConfig.
        Files.writeString(Path.of("config/colourful_portals.json"), "{\"portalBlocks\": [\"minecraft:red_wool\"], \"pearlDimensionWeights\": {\"minecraft:the_nether\": 5}}");
        host = ExampleHost.start();
    }

    /**
     * Reads PORTAL_LIST from the object ExampleHost attaches level components to, so a restarted
     * host gives back the list it read from the saved NBT.
     */
    static PortalListComponent portalList(ExampleHost host) {
        return Components.PORTAL_LIST.get(host.server.method_27728().method_27859());
    }

    @Test
    void loadRegistersEverythingByIdAndStartBuildsTheManager() {
        // Each row holds a registry, a path under MOD_ID and the expected object; assertSame
        // demands the very instance in the mod's static field, and the path serves as the failure
        // message.
        Object[][] registered = {
                {class_7923.field_41175, "portal_block", PORTAL_BLOCK}, {class_7923.field_41175, "colourful_air", COLOURFUL_AIR},
                {class_7923.field_41175, "portal_fluid_block", PORTAL_FLUID_BLOCK}, {class_7923.field_41178, "portal_block", PORTAL_BLOCK_ITEM},
                {class_7923.field_41178, "colourful_air_bottle", COLOURFUL_AIR_BOTTLE_ITEM}, {class_7923.field_41178, "colourful_pearl", COLOURFUL_PEARL_ITEM},
                {class_7923.field_41178, "portal_fluid_bucket", PORTAL_FLUID_BUCKET_ITEM}, {class_7923.field_41178, "colour_blob_bright", BLOB_BRIGHT},
                {class_7923.field_41178, "colour_blob_dark", BLOB_DARK}, {class_7923.field_41177, "colourful_pearl", COLOURFUL_PEARL_ENTITY_TYPE},
                {class_7923.field_41172, "entity.colourful_pearl.teleport_away", TELEPORT_AWAY_SOUND}, {class_7923.field_41173, "portal_fluid", PORTAL_FLUID},
                {class_7923.field_41180, "red_colourful_air_sparkle", COLOURFUL_AIR_PARTICLE_BY_COLOUR.get(class_1767.field_7964)}};
        for (Object[] entry : registered) {
            assertSame(entry[2], ((class_2378<?>) entry[0]).method_10223(class_2960.method_60655(MOD_ID, (String) entry[1])), (String) entry[1]);
        }
        // Counts registered particle types that are values of COLOURFUL_AIR_PARTICLE_BY_COLOUR; 16
        // are expected, red among them, as the last row above checks.
        assertEquals(16, class_7923.field_41180.method_10220().filter(COLOURFUL_AIR_PARTICLE_BY_COLOUR::containsValue).count());
        assertNotNull(PORTAL_LINKING_SYSTEM_BUILDER_REGISTRY.method_10223(DefaultLinkingSystem.DEFAULT_LINKING_SYSTEM));
        // This is the item PortalTest's buildTwo expects the player to hold after using the
        // bucket.
        assertSame(class_1802.field_8550, PORTAL_FLUID_BUCKET_ITEM.method_7858());

        // itemGroup runs the mod's modify-entries listeners for one group and returns what they
        // added, in order: bright, then dark.
        assertEquals(List.of(BLOB_BRIGHT, BLOB_DARK), ExampleHost.itemGroup(class_7706.field_41062).stream().map(class_1799::method_7909).toList());
        assertEquals(List.of(PORTAL_FLUID_BUCKET_ITEM), ExampleHost.itemGroup(class_7706.field_41060).stream().map(class_1799::method_7909).toList());
        // Immersive Portals' class is on the class path and not disabled, so its system wins.
        assertEquals(ImmersivePortalsLinkingSystem.IMMERSIVE_PORTALS_LINKING_SYSTEM, PORTAL_MANAGER.getLinkingSystem().getLinkingSystemId());
    }

    @Test
    void configFileSetsBlocksAndWeightsAndGetsTheMissingDimensions() throws Exception {
        assertEquals(Set.of(RED_WOOL), PORTAL_BLOCKS);
        // With only the nether weighted, every draw must give it, whatever the seed.
        assertEquals(NETHER, DIMENSION_WEIGHTS_COLOURFUL_PEARL.getWeighted(new Random(1)));

        // Adds the dimensions the server has but the config lacks, each with weight 1, and
        // rewrites the file while keeping the nether's 5, as the next assertion checks.
        ColourfulPortalConfig.addMissingDimensionsToConfig(host.server);
        String file = Files.readString(Path.of("config/colourful_portals.json"));
        assertTrue(file.contains("\"minecraft:overworld\": 1") && file.contains("\"minecraft:the_end\": 1") && file.contains("\"minecraft:the_nether\": 5"), file);
        Random random = new Random(2);
        // With weights 1, 1 and 5, each dimension has at least a 1/7 chance per draw, so missing
        // one in 200 seeded draws has odds of about (6/7)^200.
        assertEquals(Set.of(OVERWORLD, NETHER, class_2960.method_60654("the_end")), Stream.generate(() -> DIMENSION_WEIGHTS_COLOURFUL_PEARL.getWeighted(random)).limit(200).collect(Collectors.toSet()));
    }

    @Test
    void portalsReadBackEqualAfterARestart() {
        // Boxes are given as min x, y, z, then max x, y, z: a frame 4 wide and 5 high in the
        // overworld, and one 4 deep along z in the nether.
        PortalRepresentation first = new PortalRepresentation(new class_3341(0, 64, 0, 3, 68, 0), OVERWORLD);
        PortalRepresentation second = new PortalRepresentation(new class_3341(5, 70, -9, 5, 74, -6), NETHER);
        portalList(host).createPortal(RED_WOOL, first);
        portalList(host).createPortal(RED_WOOL, second);

        // restart writes every level component to NBT and reads it into a fresh component on a new
        // server, so loaded is a different object from the list written to.
        PortalListComponent loaded = portalList(host.restart());
        assertEquals(List.of(first, second), loaded.getPortals(RED_WOOL).stream().toList());
        // The linking system id is stored with the list; the Immersive Portals system is the
        // active one, as the first test asserts.
        assertEquals(ImmersivePortalsLinkingSystem.IMMERSIVE_PORTALS_LINKING_SYSTEM, loaded.lastPortalLinkingSystemId());
    }

    @Test
    void oldLayoutReadsBlockIdsAsKeysAndXyzPositions() {
        // Builds the older layout by hand: one top-level key per block id, holding a list of
        // entries, each with a from/to box of upper-case X, Y, Z ints and a dim string.
        class_2487 box = new class_2487();
        for (String corner : new String[]{"from", "to"}) {
            class_2487 pos = new class_2487();
            pos.method_10569("X", corner.equals("from") ? 1 : 4);
            pos.method_10569("Y", corner.equals("from") ? 64 : 68);
            pos.method_10569("Z", 2);
            box.method_10566(corner, pos);
        }
        class_2487 portal = new class_2487();
        portal.method_10566("portal", box);
        portal.method_10582("dim", "minecraft:the_end");
        class_2499 portals = new class_2499();
        portals.add(portal);
        class_2487 tag = new class_2487();
        tag.method_10566("minecraft:red_wool", portals);

        PortalListComponent list = new PortalListComponent();
        list.readFromNbt(tag, null);
        // From 1,64,2 and to 4,68,2 become the box's corners, and the dim string becomes the end's
        // id.
        assertEquals(List.of(new PortalRepresentation(new class_3341(1, 64, 2, 4, 68, 2), class_2960.method_60654("the_end"))), list.getPortals(RED_WOOL).stream().toList());
    }

    @Test
    void getNextCyclesThroughTheList() {
        PortalListComponent list = new PortalListComponent();
        PortalRepresentation[] portals = new PortalRepresentation[4];
        for (int i = 0; i < 4; i++) {
            portals[i] = new PortalRepresentation(new class_3341(i * 10, 64, 0, i * 10 + 3, 68, 0), OVERWORLD);
            // Math.min(i, 2) adds portals[2] twice and never adds portals[3], so the duplicate
            // must not be stored again and the list holds three.
            list.createPortal(RED_WOOL, portals[Math.min(i, 2)]);
        }
        assertEquals(List.of(portals[0], portals[1], portals[2]), list.getPortals(RED_WOOL).stream().toList());
        // getNext gives the entry after the given one, wraps from the last back to the first, and
        // also gives the first for portals[3], which the list lacks.
        assertEquals(portals[2], list.getNext(RED_WOOL, portals[1]));
        assertEquals(portals[0], list.getNext(RED_WOOL, portals[2]));
        assertEquals(portals[0], list.getNext(RED_WOOL, portals[3]));
    }
}
