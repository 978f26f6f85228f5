package torraro.colourful_portals.portal;

import net.minecraft.class_2960;

import torraro.colourful_portals.general_util.LinkedList;

/**
 * Connects the portals of one frame block so that each leads to the next one in the list.
 */
public interface PortalLinkingSystem {
    class_2960 getLinkingSystemId();

    /**
     * @return whether the stored portals must be linked again at each server start
     */
    boolean needsReInit();

    /**
     * Links the portals of one frame block, in list order; called again whenever that list changes.
     */
    void linkPortals(LinkedList<PortalRepresentation> portals);

    void unLinkPortal(PortalRepresentation portal);
}
