package torraro.colourful_portals.portal;

import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.server.MinecraftServer;

import qouteall.imm_ptl.core.portal.Portal;

import torraro.colourful_portals.ColourfulPortalsMod;
import torraro.colourful_portals.general_util.LinkedList;
import torraro.colourful_portals.general_util.Node;

/**
 * Links each portal to the next one of its list with an Immersive Portals portal entity across its
 * inside, which shows the next portal's inside and leads there. The inside keeps its portal fluid.
 */
public class ImmersivePortalsLinkingSystem implements PortalLinkingSystem {
    public static final class_2960 IMMERSIVE_PORTALS_LINKING_SYSTEM = class_2960.method_60655(ColourfulPortalsMod.MOD_ID, "immersive_portals_linking_system");

    private final MinecraftServer server;

    public ImmersivePortalsLinkingSystem(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public class_2960 getLinkingSystemId() {
        return IMMERSIVE_PORTALS_LINKING_SYSTEM;
    }

    /**
     * Portal entities are saved with their worlds, so the links made once survive a restart.
     */
    @Override
    public boolean needsReInit() {
        return false;
    }

    /**
     * Each portal's old entity is replaced by one leading to the next portal of the list; a list of
     * one portal gets none.
     */
    @Override
    public void linkPortals(LinkedList<PortalRepresentation> portals) {
        for (PortalRepresentation portal : portals) {
            unLinkPortal(portal);
            Node<PortalRepresentation> node = portals.getNodeOf(portal);
            PortalRepresentation next = node.getNext() == null ? portals.getFirst() : node.getNext().getValue();
            class_3218 world = PortalHelper.getPortalWorld(server, portal);
            class_3218 targetWorld = PortalHelper.getPortalWorld(server, next);
            if (next.equals(portal) || world == null || targetWorld == null) {
                continue;
            }
            Portal entity = Portal.ENTITY_TYPE.method_5883(world);
            entity.setOriginPos(centreOf(portal.location()));
            entity.setDestinationDimension(targetWorld.method_27983());
            entity.setDestination(centreOf(next.location()));
            entity.setOrientationAndSize(class_243.method_24954(PortalHelper.getAxisW(portal).method_10163()), new class_243(0, 1, 0), 2, 3);
            world.method_8649(entity);
        }
    }

    @Override
    public void unLinkPortal(PortalRepresentation portal) {
        class_3218 world = PortalHelper.getPortalWorld(server, portal);
        if (world != null) {
            class_3341 box = portal.location();
            world.method_8390(Portal.class, new class_238(box.method_35415(), box.method_35416(), box.method_35417(), box.method_35418() + 1, box.method_35419() + 1, box.method_35420() + 1), entity -> true)
                    .forEach(Portal::method_31472);
        }
    }

    /**
     * The middle of the box's blocks, which is the middle of the 2 x 3 inside.
     */
    private static class_243 centreOf(class_3341 box) {
        return new class_243((box.method_35415() + box.method_35418() + 1) / 2.0, (box.method_35416() + box.method_35419() + 1) / 2.0, (box.method_35417() + box.method_35420() + 1) / 2.0);
    }
}
