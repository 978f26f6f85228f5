/*
 * Keeps, per portal block id, an ordered list of known portals with their dimensions, and persists
 * it as a component in NBT. readFromNbt accepts both an unversioned layout, with block ids as
 * top-level keys and corners as X/Y/Z compounds, and the versioned layout under a blocks compound;
 * it also restores the saved linking-system id. writeToNbt emits only the versioned layout and
 * takes the linking-system id from the running portal manager. getNext treats each block's list as
 * a cycle, and getPortals creates an empty list on first access.
 */
package torraro.colourful_portals.portal;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2520;
import net.minecraft.class_2960;
import net.minecraft.class_3341;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.Component;

import torraro.colourful_portals.ColourfulPortalsMod;
import torraro.colourful_portals.general_util.LinkedList;
import torraro.colourful_portals.general_util.Node;

public class PortalListComponent implements Component {
    public static final int CURRENT_VERSION = 1;

    /**
     * LinkedList here is the mod's own type; its getNodeOf lets getNext step to a successor.
     */
    HashMap<class_2960, LinkedList<PortalRepresentation>> portalsPerPortalBlock = new HashMap<>();

    /**
     * This default is kept when the loaded tag has no linking_system entry or when nothing is
     * read.
     */
    class_2960 lastPortalLinkingSystem = class_2960.method_60655(ColourfulPortalsMod.MOD_ID, "immersive_portals_linking_system");

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        // An absent or empty tag leaves the current lists untouched.
        if (tag == null || tag.method_33133()) {
            return;
        }
        // Tags without a version key are read as the older layout, and reading then also continues
        // into the versioned path below.
        if (!tag.method_10545("version")) {
            readFromOldNbt(tag);
        }

        if (tag.method_10550("version") > CURRENT_VERSION) {
            ColourfulPortalsMod.LOGGER.warn("portals component comes from a newer version! Hopefully backwards compatible. Proceeding");
        }

        if (tag.method_10545("linking_system")) {
            lastPortalLinkingSystem = class_2960.method_12829(tag.method_10558("linking_system"));
        }

        class_2487 blocks = tag.method_10562("blocks");

        // Entries are put per block id without clearing the map first, so ids missing from the tag
        // keep whatever lists they already had.
        for (String block : blocks.method_10541()) {
            // Only lists of compounds are read.
            class_2499 portalsWithDim = blocks.method_10554(block, class_2520.field_33260);
            LinkedList<PortalRepresentation> portalRepresentations = new LinkedList<>();
            for (int i = 0; i < portalsWithDim.size(); i++) {
                class_2487 portalWithDim = portalsWithDim.method_10602(i);
                class_2487 portalCompound = portalWithDim.method_10562("portal");

                // A missing from or to entry throws through orElseThrow.
                class_3341 portal = class_3341.method_34390(class_2512.method_10691(portalCompound, "from").orElseThrow(), class_2512.method_10691(portalCompound, "to").orElseThrow());
                class_2960 dimension = class_2960.method_12829(portalWithDim.method_10558("dim"));

                portalRepresentations.add(new PortalRepresentation(portal, dimension));
            }

            portalsPerPortalBlock.put(class_2960.method_12829(block), portalRepresentations);
        }
    }

    private void readFromOldNbt(class_2487 tag) {
        for (String block : tag.method_10541()) {
            class_2499 portalsWithDim = tag.method_10554(block, class_2520.field_33260);
            LinkedList<PortalRepresentation> portalRepresentations = new LinkedList<>();
            for (int i = 0; i < portalsWithDim.size(); i++) {
                class_2487 portalWithDim = portalsWithDim.method_10602(i);
                class_2487 portalCompound = portalWithDim.method_10562("portal");

                class_3341 portal = class_3341.method_34390(toBlockPosOld(portalCompound.method_10562("from")), toBlockPosOld(portalCompound.method_10562("to")));
                class_2960 dimension = class_2960.method_12829(portalWithDim.method_10558("dim"));

                portalRepresentations.add(new PortalRepresentation(portal, dimension));
            }

            portalsPerPortalBlock.put(class_2960.method_12829(block), portalRepresentations);
        }
    }

    public static class_2338 toBlockPosOld(class_2487 nbt) {
        // Older saves stored each corner as a compound of three int keys X, Y and Z.
        return new class_2338(nbt.method_10550("X"), nbt.method_10550("Y"), nbt.method_10550("Z"));
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        ColourfulPortalsMod.LOGGER.debug("save");
        // Without a portal manager nothing is written, not even the version key.
        if (ColourfulPortalsMod.PORTAL_MANAGER == null) {
            return;
        }

        tag.method_10569("version", CURRENT_VERSION);
        // The id saved is the manager's current linking system, not lastPortalLinkingSystem.
        tag.method_10582("linking_system", ColourfulPortalsMod.PORTAL_MANAGER.getLinkingSystem().getLinkingSystemId().toString());
        class_2487 blocks = new class_2487();
        tag.method_10566("blocks", blocks);

        for (class_2960 portalBlockId : portalsPerPortalBlock.keySet()) {
            class_2499 portalsWithDimList = new class_2499();
            // Every key in the map is written, including ids whose lists getPortals created empty.
            blocks.method_10566(portalBlockId.toString(), portalsWithDimList);
            for (PortalRepresentation portalRepresentationWithDim : portalsPerPortalBlock.get(portalBlockId)) {
                class_2487 portalWithDimCompound = new class_2487();
                portalsWithDimList.add(portalWithDimCompound);

                class_2487 portalCompound = new class_2487();
                portalWithDimCompound.method_10566("portal", portalCompound);
                portalWithDimCompound.method_10582("dim", portalRepresentationWithDim.dimensionId().toString());

                class_3341 portal = portalRepresentationWithDim.location();
                // The box's minimum corner becomes from and its maximum corner becomes to, the
                // pair readFromNbt rebuilds the box from.
                class_2338 from = new class_2338(portal.method_35415(), portal.method_35416(), portal.method_35417());
                class_2338 to = new class_2338(portal.method_35418(), portal.method_35419(), portal.method_35420());

                portalCompound.method_10566("from", class_2512.method_10692(from));
                portalCompound.method_10566("to", class_2512.method_10692(to));
            }
        }
        ColourfulPortalsMod.LOGGER.debug("portals {}", tag);
    }

    public List<PortalRepresentation> getContainingPortals(class_2960 blockId, class_2338 pos, class_2960 dim) {
        // Returns an unmodifiable list of this block's portals in dimension dim whose box passes
        // method_14662 for pos.
        return getPortals(blockId).stream().filter(portal -> portal.dimensionId().equals(dim) && portal.location().method_14662(pos)).toList();
    }

    public void createPortal(class_2960 blockId, PortalRepresentation portal) {
        LinkedList<PortalRepresentation> portalRepresentations = getPortals(blockId);
        // The contains check keeps each portal at most once per block id.
        if (!portalRepresentations.contains(portal)) {
            portalRepresentations.add(portal);
        }
    }

    public void removePortal(class_2960 blockId, PortalRepresentation portal) {
        getPortals(blockId).remove(portal);
    }

    public LinkedList<PortalRepresentation> getPortals(class_2960 blockId) {
        // Creates and stores an empty list for an unseen id, so even read-only callers such as
        // containsPortal grow the map.
        return portalsPerPortalBlock.computeIfAbsent(blockId, i -> new LinkedList<>());
    }

    public Set<class_2960> getBlockIds() {
        return portalsPerPortalBlock.keySet();
    }

    public PortalRepresentation getNext(class_2960 blockId, PortalRepresentation portalRepresentationWithDim) {
        LinkedList<PortalRepresentation> portals = getPortals(blockId);
        Node<PortalRepresentation> node;
        // Wraps around: a portal that is missing from the list, or is the last one, maps to the
        // first. For example, with A, B, C, getNext(B) gives C and getNext(C) gives A.
        if ((node = portals.getNodeOf(portalRepresentationWithDim)) == null) {
            return portals.getFirst();
        }
        return node.getNext() == null ? portals.getFirst() : node.getNext().getValue();
    }

    public boolean containsPortal(class_2960 blockId, PortalRepresentation portalRepresentation) {
        return getPortals(blockId).contains(portalRepresentation);
    }

    public PortalRepresentation getLast(class_2960 blockId) {
        return getPortals(blockId).getLast();
    }

    public class_2960 lastPortalLinkingSystemId() {
        return lastPortalLinkingSystem;
    }
}
