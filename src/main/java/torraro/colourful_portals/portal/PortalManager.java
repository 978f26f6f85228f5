package torraro.colourful_portals.portal;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5454;
import net.minecraft.server.MinecraftServer;

import torraro.colourful_portals.ColourfulPortalsMod;

/**
 * Moves frames between the candidate list and the portal list as blocks change, and has the
 * linking system link each frame block's portals.
 */
public class PortalManager {
    private final PortalLinkingSystem linkingSystem;
    private final PortalListComponent portalCandidates;
    private final PortalListComponent portals;
    private MinecraftServer server;

    public PortalManager(PortalLinkingSystem linkingSystem, PortalListComponent portalCandidates, PortalListComponent portals) {
        this.linkingSystem = linkingSystem;
        this.portalCandidates = portalCandidates;
        this.portals = portals;
    }

    public void onLoad(MinecraftServer server) {
        this.server = server;
        ColourfulPortalsMod.LOGGER.info("{} portal block ids loaded, linked by {}", portals.getBlockIds().size(), linkingSystem.getLinkingSystemId());
    }

    public PortalLinkingSystem getLinkingSystem() {
        return linkingSystem;
    }

    /**
     * Remembers the frames around the frame block at framePos that are not yet portals as candidates
     * and fills each inside that allows it with portal fluid; answers whether one was filled.
     */
    public boolean fillFrames(class_3218 world, class_2338 framePos, class_2960 blockId) {
        boolean filled = false;
        for (PortalRepresentation candidate : PortalHelper.findPortalCandidates(world, framePos, blockId)) {
            if (portals.containsPortal(blockId, candidate)) {
                continue;
            }
            portalCandidates.createPortal(blockId, candidate);
            if (PortalHelper.isPortalPlaceable(world, candidate, blockId)) {
                PortalHelper.insideOf(candidate).forEachRemaining(pos -> world.method_8501(pos, ColourfulPortalsMod.PORTAL_FLUID_BLOCK.method_9564()));
                filled = true;
            }
        }
        return filled;
    }

    /**
     * A candidate around pos whose inside is full becomes a portal.
     */
    public void onPortalFluidAdded(class_3218 world, class_2338 pos) {
        class_2960 dimId = PortalHelper.getDimId(world);
        for (class_2960 blockId : List.copyOf(portalCandidates.getBlockIds())) {
            for (PortalRepresentation candidate : portalCandidates.getContainingPortals(blockId, pos, dimId)) {
                if (PortalHelper.isValidPortal(world, candidate, blockId)) {
                    portalCandidates.removePortal(blockId, candidate);
                    portals.createPortal(blockId, candidate);
                    linkingSystem.linkPortals(portals.getPortals(blockId));
                }
            }
        }
    }

    /**
     * A portal around pos that is no longer valid is removed, staying a candidate while its frame
     * stands; a candidate whose frame is gone is dropped.
     */
    public void onPortalChanged(class_3218 world, class_2338 pos) {
        class_2960 dimId = PortalHelper.getDimId(world);
        for (class_2960 blockId : List.copyOf(portals.getBlockIds())) {
            for (PortalRepresentation portal : portals.getContainingPortals(blockId, pos, dimId)) {
                if (!PortalHelper.isValidPortal(world, portal, blockId)) {
                    portals.removePortal(blockId, portal);
                    linkingSystem.unLinkPortal(portal);
                    if (PortalHelper.isValidCandidate(world, portal, blockId)) {
                        portalCandidates.createPortal(blockId, portal);
                    }
                    linkingSystem.linkPortals(portals.getPortals(blockId));
                }
            }
        }
        for (class_2960 blockId : List.copyOf(portalCandidates.getBlockIds())) {
            for (PortalRepresentation candidate : portalCandidates.getContainingPortals(blockId, pos, dimId)) {
                if (!PortalHelper.isValidCandidate(world, candidate, blockId)) {
                    portalCandidates.removePortal(blockId, candidate);
                }
            }
        }
    }

    /**
     * Sends the entity to the next portal of the same frame block. One with a portal cooldown only
     * has it renewed, so it must step out and wait before it travels again.
     */
    public void onEntityInPortal(class_3218 world, class_2338 pos, class_1297 entity) {
        if (entity.method_30230()) {
            entity.method_30229();
            return;
        }
        class_2960 dimId = PortalHelper.getDimId(world);
        for (class_2960 blockId : portals.getBlockIds()) {
            for (PortalRepresentation portal : portals.getContainingPortals(blockId, pos, dimId)) {
                PortalRepresentation next = portals.getNext(blockId, portal);
                class_3218 targetWorld = PortalHelper.getPortalWorld(server, next);
                if (next.equals(portal) || targetWorld == null) {
                    return;
                }
                entity.method_30229();
                entity.method_5731(new class_5454(targetWorld, class_243.method_24955(PortalHelper.insideOf(next).next()),
                        entity.method_18798(), entity.method_36454(), entity.method_36455(), class_5454.field_52245));
                return;
            }
        }
    }
}
