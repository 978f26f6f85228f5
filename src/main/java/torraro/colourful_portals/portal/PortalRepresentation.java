package torraro.colourful_portals.portal;

import net.minecraft.class_2960;
import net.minecraft.class_3341;

/**
 * A portal's box, frame included, and the id of the dimension it stands in.
 */
public record PortalRepresentation(class_3341 location, class_2960 dimensionId) {
}
