/*
 * Tests colourful air on a started host with one player in the overworld. It covers placing and
 * bottling the air by colour, and its sparkle packets to players in range. It also checks how the
 * sparkling stops and starts again, and which held items show its outline. The last test checks
 * that portal fluid stays out and that the bottle's tooltip names its colour.
 */
package torraro.colourful_portals;

import static org.junit.jupiter.api.Assertions.*;
import static torraro.colourful_portals.ColourfulPortalsMod.*;

import host.ExampleHost;

import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.*;

class ColourfulAirTest {
    static final class_2338 POS = new class_2338(0, 64, 0);
    ExampleHost host;
    class_3218 world;
    class_3222 player;

    @BeforeEach
    void start() throws Exception {
        host = ExampleHost.start();
        world = host.world("overworld");
        // The player stands at x 0.5, z 2.5, close to POS.
        player = host.join(world, 0.5, 64, 2.5, 0, 0);
    }

    static class_1799 bottle(class_1767 colour) {
        class_1799 bottle = COLOURFUL_AIR_BOTTLE_ITEM.method_7854();
        // Without this component a bottle places a default colour, checked at the end of the first
        // test.
        bottle.method_57379(class_9334.field_49620, colour);
        return bottle;
    }

    /** The player uses the stack in its hand on the top of the block below pos. */
    void useOnTop(class_2338 pos, class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        // The hit is the top face of the block below pos, so a block item places at pos itself.
        player.field_13974.method_14262(player, world, stack, class_1268.field_5808, new class_3965(class_243.method_24955(pos), class_2350.field_11036, pos.method_10069(0, -1, 0), false));
    }

    class_2680 red() {
        return COLOURFUL_AIR.method_9564().method_11657(ColourfulAirBlock.DYE_COLOR, class_1767.field_7964);
    }

    @Test
    void bottlePlacesItsColourAndAGlassBottleTakesItBack() {
        class_1799 red = bottle(class_1767.field_7964);
        useOnTop(POS, red);
        assertEquals(red(), world.method_8320(POS));
        assertTrue(red.method_7960());

        // The glass bottle aims at the top of POS, which holds the red air, so the air turns back
        // into plain air and the hand gets a red bottle.
        useOnTop(POS.method_10069(0, 1, 0), new class_1799(class_1802.field_8469));
        assertEquals(class_2246.field_10124.method_9564(), world.method_8320(POS));
        assertSame(COLOURFUL_AIR_BOTTLE_ITEM, player.method_6047().method_7909());
        assertEquals(class_1767.field_7964, player.method_6047().method_57825(class_9334.field_49620, null));

        // A bottle with no colour component still places, in the colour checked next.
        useOnTop(POS, COLOURFUL_AIR_BOTTLE_ITEM.method_7854());
        assertEquals(class_1767.field_7963, world.method_8320(POS).method_11654(ColourfulAirBlock.DYE_COLOR));
    }

    @Test
    void sparkleReachesPlayersWithin512EveryTwentyTicksAndStopsWithoutThem() {
        // The near player is removed, so only the player 100 blocks away receives packets.
        player.method_31472();
        class_3222 far = host.join(world, 100.5, 64, 0.5, 0, 0);
        world.method_8501(POS, red());
        host.tick(2);
        assertEquals(1, far.field_13987.sent.size());
        assertSame(COLOURFUL_AIR_PARTICLE_BY_COLOUR.get(class_1767.field_7964), ((class_2675) far.field_13987.sent.get(0)).field_12259());
        // After 21 ticks there is still one packet, and the 22nd tick brings the second, so
        // packets come 20 ticks apart.
        host.tick(19);
        assertEquals(1, far.field_13987.sent.size());
        host.tick(1);
        assertEquals(2, far.field_13987.sent.size());

        // At 700 blocks, beyond 512, no player is in range; after 20 ticks no tick is scheduled
        // any more, and 100 more ticks send nothing.
        far.method_5814(700.5, 64, 0.5);
        host.tick(20);
        assertFalse(world.method_8397().method_8674(POS, COLOURFUL_AIR));
        host.tick(100);
        assertEquals(2, far.field_13987.sent.size());

        // Back in range at 300, calling the state's method_26199 directly starts the cycle again,
        // and a third packet comes within 20 ticks.
        far.method_5814(300.5, 64, 0.5);
        world.method_8320(POS).method_26199(world, POS, class_5819.method_43047());
        host.tick(20);
        assertEquals(3, far.field_13987.sent.size());
    }

    @Test
    void outlineShowsOnlyToHoldersOfABottleOrDebugStick() {
        world.method_8501(POS, red());
        for (class_1792 item : new class_1792[]{class_1802.field_8469, COLOURFUL_AIR_BOTTLE_ITEM, class_1802.field_8688, class_1802.field_8550}) {
            player.method_6122(class_1268.field_5808, new class_1799(item));
            // method_1110 on the outline is expected true only for the fourth item, field_8550.
            assertEquals(item == class_1802.field_8550, world.method_8320(POS).method_26172(world, POS, class_3726.method_16195(player)).method_1110());
        }
    }

    @Test
    void noFluidGoesInAndTheTooltipNamesTheColour() {
        world.method_8501(POS, red());
        // With a null hit result the bucket's placing step returns false and leaves the red air as
        // it was.
        assertFalse(PORTAL_FLUID_BUCKET_ITEM.method_7731(player, world, POS, null));
        assertEquals(red(), world.method_8320(POS));

        List<class_2561> tooltip = new ArrayList<>();
        COLOURFUL_AIR_BOTTLE_ITEM.method_7851(bottle(class_1767.field_7964), class_1792.class_9635.field_51353, tooltip, class_1836.field_41070);
        assertEquals("color.minecraft.red", tooltip.get(0).getString());
        // The first tooltip line has red's translation key, and its colour is the value
        // method_7787 gives for red.
        assertEquals(class_1767.field_7964.method_7787(), tooltip.get(0).method_10866().method_10973().method_27716());
    }
}
