/*
 * Passes this block's two server-side events to the shared portal manager. An entity touching it
 * goes to onEntityInPortal, which may send it on to the next portal. A neighbour change goes to
 * onPortalChanged, which may drop the portal and relink the rest.
 */
package torraro.colourful_portals;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

/**
 * The inside of a portal linked by the default linking system: whoever touches it travels on.
 */
public class PortalBlock extends class_2248 {
    public PortalBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Runs only on the server world and only once the manager is set; on the client, or before
        // the manager exists, a touch does nothing.
        if (world instanceof class_3218 serverWorld && ColourfulPortalsMod.PORTAL_MANAGER != null) {
            ColourfulPortalsMod.PORTAL_MANAGER.onEntityInPortal(serverWorld, pos, entity);
        }
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // The check covers every portal or candidate containing pos, so a broken frame block next
        // to the inside removes that portal.
        if (world instanceof class_3218 serverWorld && ColourfulPortalsMod.PORTAL_MANAGER != null) {
            ColourfulPortalsMod.PORTAL_MANAGER.onPortalChanged(serverWorld, pos);
        }
    }
}
