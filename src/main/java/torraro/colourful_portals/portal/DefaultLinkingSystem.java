package torraro.colourful_portals.portal;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import torraro.colourful_portals.ColourfulPortalsMod;
import torraro.colourful_portals.general_util.LinkedList;

/**
 * Fills a linked portal's inside with portal blocks, which send whoever touches them on to the next
 * portal (PortalManager.onEntityInPortal); unlinking turns them back into portal fluid.
 */
public class DefaultLinkingSystem implements PortalLinkingSystem {
    public static final class_2960 DEFAULT_LINKING_SYSTEM = class_2960.method_60655(ColourfulPortalsMod.MOD_ID, "default_linking_system");

    private final MinecraftServer server;

    public DefaultLinkingSystem(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public class_2960 getLinkingSystemId() {
        return DEFAULT_LINKING_SYSTEM;
    }

    /**
     * The portal blocks are saved with the world, so a restart keeps the links.
     */
    @Override
    public boolean needsReInit() {
        return false;
    }

    @Override
    public void linkPortals(LinkedList<PortalRepresentation> portals) {
        for (PortalRepresentation portal : portals) {
            replaceInside(portal, ColourfulPortalsMod.PORTAL_FLUID_BLOCK, ColourfulPortalsMod.PORTAL_BLOCK.method_9564());
        }
    }

    @Override
    public void unLinkPortal(PortalRepresentation portal) {
        replaceInside(portal, ColourfulPortalsMod.PORTAL_BLOCK, ColourfulPortalsMod.PORTAL_FLUID_BLOCK.method_9564());
    }

    private void replaceInside(PortalRepresentation portal, class_2248 from, class_2680 to) {
        class_3218 world = PortalHelper.getPortalWorld(server, portal);
        if (world != null) {
            PortalHelper.insideOf(portal).forEachRemaining(pos -> {
                if (world.method_8320(pos).method_27852(from)) {
                    world.method_8501(pos, to);
                }
            });
        }
    }
}
