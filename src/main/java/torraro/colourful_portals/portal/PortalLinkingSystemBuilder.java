/*
 * Builds a linking system for a server once that server exists.
 */
package torraro.colourful_portals.portal;

import net.minecraft.server.MinecraftServer;

public interface PortalLinkingSystemBuilder {
    PortalLinkingSystem build(MinecraftServer server);
}
