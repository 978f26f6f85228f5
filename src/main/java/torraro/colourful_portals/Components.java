/*
 * Declares two level-wide component keys, portal_list and portal_candidate_list, which both hold a
 * PortalListComponent. Each key is paired with a factory that makes a new PortalListComponent for
 * each level properties object. ColourfulPortalsMod.onServerStarted reads both keys.
 */
package torraro.colourful_portals;

import net.minecraft.class_2960;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.level.LevelComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.level.LevelComponentInitializer;

import torraro.colourful_portals.portal.PortalListComponent;

public class Components implements LevelComponentInitializer {
    public static final ComponentKey<PortalListComponent> PORTAL_LIST = ComponentRegistry.getOrCreate(class_2960.method_60655(
            ColourfulPortalsMod.MOD_ID, "portal_list"
    ), PortalListComponent.class);
    public static final ComponentKey<PortalListComponent> PORTAL_CANDIDATE_LIST = ComponentRegistry.getOrCreate(class_2960.method_60655(
            ColourfulPortalsMod.MOD_ID, "portal_candidate_list"
    ), PortalListComponent.class);

    @Override
    public void registerLevelComponentFactories(LevelComponentFactoryRegistry registry) {
        // Each key has its own factory call, so the portal list and candidate list are always
        // separate instances.
        registry.register(PORTAL_LIST, worldProperties -> new PortalListComponent());
        registry.register(PORTAL_CANDIDATE_LIST, worldProperties -> new PortalListComponent());
    }
}
