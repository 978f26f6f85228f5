/*
 * Changes the bucket's placing step. On the server, a hit on a configured frame block asks the
 * portal manager to fill the frames around it. Normal bucket placing happens only when nothing was
 * filled.
 */
package torraro.colourful_portals.portal_fluid;

import net.minecraft.class_1657;
import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3611;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

import torraro.colourful_portals.ColourfulPortalsMod;

/**
 * Used on a configured frame block, fills the frames around it with portal fluid; anywhere else it
 * places its fluid as a bucket does.
 */
public class PortalFluidBucketItem extends class_1755 {
    public PortalFluidBucketItem(class_3611 fluid, class_1792.class_1793 settings) {
        super(fluid, settings);
    }

    @Override
    public boolean method_7731(class_1657 player, class_1937 world, class_2338 pos, class_3965 hitResult) {
        // A null hit result, the client, or a missing manager go straight to plain placing.
        if (hitResult != null && world instanceof class_3218 serverWorld && ColourfulPortalsMod.PORTAL_MANAGER != null) {
            // The id comes from the block at the hit position, which need not be pos.
            class_2960 blockId = class_7923.field_41175.method_10221(world.method_8320(hitResult.method_17777()).method_26204());
            // A frame block with nothing to fill, such as one whose frames are all portals
            // already, falls through to ordinary placing.
            if (ColourfulPortalsMod.PORTAL_BLOCKS.contains(blockId) && ColourfulPortalsMod.PORTAL_MANAGER.fillFrames(serverWorld, hitResult.method_17777(), blockId)) {
                return true;
            }
        }
        return super.method_7731(player, world, pos, hitResult);
    }
}
