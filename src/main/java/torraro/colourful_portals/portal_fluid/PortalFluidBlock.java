/*
 * Passes portal fluid block events on the server to the portal manager. Placing the fluid calls
 * onPortalFluidAdded, which turns a candidate whose inside is full into a portal and relinks. A
 * neighbour change calls onPortalChanged, which drops a portal or candidate whose frame broke.
 */
package torraro.colourful_portals.portal_fluid;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3609;
import net.minecraft.class_4970;

import torraro.colourful_portals.ColourfulPortalsMod;

/**
 * Portal fluid in the world. Added inside a frame it may complete a portal; a change beside it may
 * break one.
 */
public class PortalFluidBlock extends class_2404 {
    public PortalFluidBlock(class_3609 fluid, class_4970.class_2251 settings) {
        super(fluid, settings);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Skipped on the client and before the manager exists; fluid placed then never makes a
        // candidate into a portal.
        if (world instanceof class_3218 serverWorld && ColourfulPortalsMod.PORTAL_MANAGER != null) {
            ColourfulPortalsMod.PORTAL_MANAGER.onPortalFluidAdded(serverWorld, pos);
        }
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Any change next to the fluid re-checks every portal and candidate containing pos.
        if (world instanceof class_3218 serverWorld && ColourfulPortalsMod.PORTAL_MANAGER != null) {
            ColourfulPortalsMod.PORTAL_MANAGER.onPortalChanged(serverWorld, pos);
        }
    }
}
