/*
 * Throws a colourful pearl from the player's eyes along their look. The pearl entity is built and
 * spawned only on the server, while the held stack shrinks on both sides.
 */
package torraro.colourful_portals.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import torraro.colourful_portals.ColourfulPortalsMod;
import torraro.colourful_portals.entity.ColourfulPearlEntity;

/**
 * Thrown like an ender pearl, from the eyes along the look; one pearl is used up unless the player
 * is in creative.
 */
public class ColourfulPearlItem extends class_1792 {
    public ColourfulPearlItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // field_9236 is true on the client, so the entity is created only on the server and the
        // client never spawns a second copy.
        if (!world.field_9236) {
            ColourfulPearlEntity pearl = ColourfulPortalsMod.COLOURFUL_PEARL_ENTITY_TYPE.method_5883(world);
            class_243 eyes = user.method_33571();
            // The pearl starts 0.1 below eye height, at the eyes' x and z.
            pearl.method_5814(eyes.field_1352, eyes.field_1351 - 0.1, eyes.field_1350);
            pearl.method_7432(user);
            pearl.method_16940(stack);
            // The user's two look angles set the aim, with extra 0, speed 1.5 and spread 1.0.
            pearl.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 1.5f, 1.0f);
            world.method_8649(pearl);
        }
        stack.method_57008(1, user);
        // The shrunken stack goes back in the result, and the client flag passed here picks the
        // kind of success result.
        return class_1271.method_29237(stack, world.field_9236);
    }
}
