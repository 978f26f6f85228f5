package torraro.colourful_portals.portal;

import java.util.function.IntSupplier;

/**
 * A linking system's builder with its priority, read at each lookup; negative means unavailable.
 */
public record PrioritizedPortalLinkingSystemBuilder(PortalLinkingSystemBuilder portalLinkingSystemBuilder, IntSupplier priority) {
}
