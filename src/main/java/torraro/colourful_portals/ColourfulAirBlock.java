/*
 * A placeable block whose single state property holds a class_1767 colour, which moves into and
 * out of COLOURFUL_AIR_BOTTLE_ITEM stacks through the class_9334.field_49620 component. Using the
 * block with a class_1802.field_8469 stack swaps that stack for a bottle of the same colour and,
 * where world.field_9236 is false, clears the block. scheduleTick drives a repeating server tick
 * that sends a particle packet to each player at the block centre.
 */
package torraro.colourful_portals;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2402;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2675;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5328;
import net.minecraft.class_5819;
import net.minecraft.class_9062;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;
import org.joml.Random;

public class ColourfulAirBlock extends class_2248 implements class_2402 {
    /**
     * Created in the static block under the name "colour". The constructor, method_9605 and the
     * tooltip all fall back to class_1767.field_7963, so an unset colour reads the same in the
     * block and the item.
     */
    public static final class_2754<class_1767> DYE_COLOR;

    public ColourfulAirBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(DYE_COLOR, class_1767.field_7963));
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (stack.method_7909() == class_1802.field_8469) {
            // The stack built by method_9574 carries this block's colour, so the colour survives
            // the trip into the item and back out through method_9605.
            class_1799 bottleStack = this.method_9574(world, pos, state);
            player.method_6122(hand, class_5328.method_30012(stack, player, bottleStack));
            // Only the block swap is limited to the side where world.field_9236 is false; the
            // stack exchange above runs on both sides.
            if (!world.field_9236) {
                world.method_8501(pos, class_2246.field_10124.method_9564());
            }
            return class_9062.method_55644(world.field_9236);
        } else {
            return class_9062.field_47731;
        }
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Passing asap=true asks for the first tick with delay 2, without waiting on the search
        // that scheduleTick uses otherwise.
        this.scheduleTick(world, pos, true);
    }

    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 options) {
        class_1767 color = stack.method_57825(class_9334.field_49620, class_1767.field_7963);
        tooltip.add(class_2561.method_43471("color.minecraft." + color.method_7792()).method_54663(color.method_7787()));
    }

    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        class_1799 bottle = ColourfulPortalsMod.COLOURFUL_AIR_BOTTLE_ITEM.method_7854();
        bottle.method_57379(class_9334.field_49620, state.method_11654(DYE_COLOR));
        return bottle;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 blockPos, class_3726 shapeContext) {
        // Only a context that matches one of three items (class_1802.field_8688, the coloured
        // bottle, or class_1802.field_8469) gets class_259.method_1077(); every other context gets
        // class_259.method_1073().
        if (!shapeContext.method_17785(class_1802.field_8688) && !shapeContext.method_17785(ColourfulPortalsMod.COLOURFUL_AIR_BOTTLE_ITEM) && !shapeContext.method_17785(class_1802.field_8469)) {
            return class_259.method_1073();
        } else {
            return class_259.method_1077();
        }
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11455;
    }

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Reschedules without asap, so this path keeps the cycle going only while method_18459
        // finds a match within 512.0 of pos.
        this.scheduleTick(world, pos, false);
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        class_1767 dyeColor = state.method_11654(DYE_COLOR);
        // COLOURFUL_AIR_PARTICLE_BY_COLOUR has an entry for every class_1767 value, so this lookup
        // never misses a colour. For example, pos (10, 64, -3) gives a centre of (10.5, 64.5,
        // -2.5).
        for (class_3222 player : world.method_18456()) {
            double x = pos.method_10263() + 0.5;
            double y = pos.method_10264() + 0.5;
            double z = pos.method_10260() + 0.5;
            class_2675 particleS2CPacket = new class_2675(
                    ColourfulPortalsMod.COLOURFUL_AIR_PARTICLE_BY_COLOUR.get(dyeColor), true, x, y, z, 0.25f, 0.25f, 0.25f, 0f, 1);
            world.method_14191(player, true, x, y, z, particleS2CPacket);
        }
        // Ending each tick with a non-asap reschedule turns this into a loop with delay 20 that
        // stops by itself once the 512.0 search returns null.
        this.scheduleTick(world, pos, false);
    }

    private void scheduleTick(class_1936 world, class_2338 pos, boolean asap) {
        // Both guards must pass before a delay is chosen. With asap the delay is 2; otherwise it
        // is 20, and only if method_18459 finds a match, so an empty search leaves nothing
        // scheduled.
        if (!world.method_8608() && !world.method_8397().method_8674(pos, this)) {
            if (asap) {
                world.method_39279(pos, this, 2);
            } else if (world.method_18459(pos.method_10263(), pos.method_10264(), pos.method_10260(), 512.0, false) != null) {
                world.method_39279(pos, this, 20);
            }
        }
    }

    public class_2680 method_9605(class_1750 ctx) {
        class_1767 color = ctx.method_8041().method_57825(class_9334.field_49620, class_1767.field_7963);
        return this.method_9564().method_11657(DYE_COLOR, color);
    }

    public class_2680 getRandomState(Random random) {
        // The index comes from random.nextInt over the count of class_1767 values, using
        // org.joml.Random rather than the class_5819 that the tick methods receive.
        class_1767 color = class_1767.values()[random.nextInt(class_1767.values().length)];
        return this.method_9564().method_11657(DYE_COLOR, color);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(DYE_COLOR);
    }

    @Override
    public boolean method_10310(@Nullable class_1657 player, class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        // Both class_2402 overrides return false whatever arguments they are given.
        return false;
    }

    @Override
    public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        return false;
    }

    static {
        DYE_COLOR = class_2754.method_11850("colour", class_1767.class);
    }
}
