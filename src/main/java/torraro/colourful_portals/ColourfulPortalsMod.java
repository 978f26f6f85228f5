/*
 * Builds all of the mod's game objects in the static initializer and registers them in
 * onInitialize. It also creates a custom registry of prioritized portal linking-system builders,
 * where a default builder is fixed at priority 90 and an optional second builder sits at 100 or -1
 * depending on config. Config updates rebuild the shared PORTAL_BLOCKS set and the pearl dimension
 * weights. On server start, it reads two PortalListComponent instances from the level properties
 * and picks the builder with the highest non-negative priority. When that system differs from the
 * recorded one, or asks for re-initialisation, it unlinks existing portals with the old system and
 * relinks them with the new one before creating PORTAL_MANAGER.
 */
package torraro.colourful_portals;

import eu.midnightdust.lib.config.MidnightConfig;

import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.registry.FabricRegistryBuilder;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1755;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import torraro.colourful_portals.config.ColourfulPortalConfig;
import torraro.colourful_portals.entity.ColourfulPearlEntity;
import torraro.colourful_portals.general_util.WeightedSelector;
import torraro.colourful_portals.item.ColourfulAirBottleItem;
import torraro.colourful_portals.item.ColourfulPearlItem;
import torraro.colourful_portals.portal.DefaultLinkingSystem;
import torraro.colourful_portals.portal.ImmersivePortalsLinkingSystem;
import torraro.colourful_portals.portal.PortalLinkingSystem;
import torraro.colourful_portals.portal.PortalLinkingSystemBuilder;
import torraro.colourful_portals.portal.PortalListComponent;
import torraro.colourful_portals.portal.PortalManager;
import torraro.colourful_portals.portal.PortalRepresentation;
import torraro.colourful_portals.portal.PrioritizedPortalLinkingSystemBuilder;
import torraro.colourful_portals.portal_fluid.PortalFluid;
import torraro.colourful_portals.portal_fluid.PortalFluidBlock;
import torraro.colourful_portals.portal_fluid.PortalFluidBucketItem;

public class ColourfulPortalsMod implements ModInitializer {
    public static final String MOD_ID = "colourful_portals";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * A shared mutable set that onConfigUpdate clears and refills from
     * ColourfulPortalConfig.getAllPortalBlocks() on each config change, so readers see only the
     * latest list.
     */
    public static final HashSet<class_2960> PORTAL_BLOCKS = new HashSet<>();

    public static final ColourfulAirBlock COLOURFUL_AIR;
    public static final ColourfulAirBottleItem COLOURFUL_AIR_BOTTLE_ITEM;
    /**
     * Holds one particle type per class_1767 value, created in the static block. onInitialize
     * registers each one, and ColourfulAirBlock looks them up by the colour in the block state.
     */
    public static final EnumMap<class_1767, class_2400> COLOURFUL_AIR_PARTICLE_BY_COLOUR;

    public static final PortalBlock PORTAL_BLOCK;
    public static final class_1747 PORTAL_BLOCK_ITEM;

    public static final class_1792 BLOB_DARK;
    public static final class_1792 BLOB_BRIGHT;

    public static final class_2960 COLOURFUL_PEARL_ID;
    public static final class_1792 COLOURFUL_PEARL_ITEM;
    public static final class_6862<class_2248> COLOURFUL_PEARL_REPLACEABLE_BLOCK_TAG;
    public static final WeightedSelector<class_2960> DIMENSION_WEIGHTS_COLOURFUL_PEARL;
    public static final class_1299<ColourfulPearlEntity> COLOURFUL_PEARL_ENTITY_TYPE;
    public static final class_6862<class_1299<?>> COLOURFUL_PEARL_NOT_TELEPORTABLE;
    public static final class_3414 TELEPORT_AWAY_SOUND;

    public static final PortalFluid PORTAL_FLUID;
    public static final PortalFluidBlock PORTAL_FLUID_BLOCK;
    public static final class_1755 PORTAL_FLUID_BUCKET_ITEM;

    /**
     * Not final and stays null until onServerStarted runs; each server start replaces it with a
     * new manager.
     */
    public static PortalManager PORTAL_MANAGER;

    /**
     * The registry is created at the end of the static block, so it already exists when
     * onInitialize adds builders and when getCurrentlyConfiguredLinkingSystem streams over them.
     */
    public static final class_5321<class_2378<PrioritizedPortalLinkingSystemBuilder>> PORTAL_LINKING_SYSTEM_BUILDER_REGISTRY_KEY;
    public static final class_2378<PrioritizedPortalLinkingSystemBuilder> PORTAL_LINKING_SYSTEM_BUILDER_REGISTRY;

    /**
     * Fixed false predicates handed to the four block-setting calls below. Both overloads are
     * needed so each method reference matches the parameter list its setter expects.
     */
    private static boolean never(class_2680 blockState, class_1922 blockView, class_2338 blockPos, class_1299<?> entityType) {
        return false;
    }
    private static boolean never(class_2680 blockState, class_1922 blockView, class_2338 blockPos) {
        return false;
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Colouring Portals...");

        // The config must be initialised before the listener is registered and before
        // onConfigUpdate reads its fields. The direct call fills PORTAL_BLOCKS and the weights
        // once at startup, before any change event fires.
        MidnightConfig.init(MOD_ID, ColourfulPortalConfig.class);
        ColourfulPortalConfig.registerListener(this::onConfigUpdate);
        onConfigUpdate();

        // The priority is a supplier, so disableImmersivePortals is read each time it is asked
        // for. At -1 the builder is dropped by the filter in getCurrentlyConfiguredLinkingSystem;
        // at 100 it outranks the default builder at 90.
        if (hasImmPtl()) {
            class_2378.method_10230(
                    PORTAL_LINKING_SYSTEM_BUILDER_REGISTRY,
                    ImmersivePortalsLinkingSystem.IMMERSIVE_PORTALS_LINKING_SYSTEM,
                    new PrioritizedPortalLinkingSystemBuilder(
                            ImmersivePortalsLinkingSystem::new,
                            () -> ColourfulPortalConfig.disableImmersivePortals ? -1 : 100
                    )
            );
        }


        // Each particle id joins the colour's method_7792() string with a fixed suffix; for
        // example, a string "x" gives colourful_portals:x_colourful_air_sparkle.
        for (Map.Entry<class_1767, class_2400> entry : COLOURFUL_AIR_PARTICLE_BY_COLOUR.entrySet()) {
            class_2378.method_10230(
                    class_7923.field_41180,
                    class_2960.method_60655(MOD_ID, entry.getKey().method_7792()+"_colourful_air_sparkle"),
                    entry.getValue()
            );
        }

        // The default builder is registered unconditionally with a constant priority of 90, so the
        // selection stream normally has at least one candidate.
        class_2378.method_10230(PORTAL_LINKING_SYSTEM_BUILDER_REGISTRY,
                DefaultLinkingSystem.DEFAULT_LINKING_SYSTEM, new PrioritizedPortalLinkingSystemBuilder(
                        DefaultLinkingSystem::new,
                        () -> 90
                ));

        // The block and its item share one identifier in two different registries.
        class_2960 identifier = class_2960.method_60655(MOD_ID, "portal_block");
        class_2378.method_10230(class_7923.field_41175, identifier, PORTAL_BLOCK);
        class_2378.method_10230(class_7923.field_41178, identifier, PORTAL_BLOCK_ITEM);

        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "colourful_air"), COLOURFUL_AIR);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "colourful_air_bottle"), COLOURFUL_AIR_BOTTLE_ITEM);

        // The pearl entity type and pearl item reuse COLOURFUL_PEARL_ID across two registries.
        class_2378.method_10230(class_7923.field_41177, COLOURFUL_PEARL_ID, COLOURFUL_PEARL_ENTITY_TYPE);
        class_2378.method_10230(class_7923.field_41178, COLOURFUL_PEARL_ID, COLOURFUL_PEARL_ITEM);

        // Registered under the identifier read back from the sound itself, which is the id it was
        // created with in the static block.
        class_2378.method_10230(class_7923.field_41172, TELEPORT_AWAY_SOUND.method_14833(), TELEPORT_AWAY_SOUND);

        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "portal_fluid_bucket"), PORTAL_FLUID_BUCKET_ITEM);
        class_2378.method_10230(class_7923.field_41173, class_2960.method_60655(MOD_ID, "portal_fluid"), PORTAL_FLUID);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "portal_fluid_block"), PORTAL_FLUID_BLOCK);

        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "colour_blob_bright"), BLOB_BRIGHT);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "colour_blob_dark"), BLOB_DARK);

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(ColourfulPortalsMod::addToIngredients);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(ColourfulPortalsMod::addToTools);


        // Linking-system selection and PORTAL_MANAGER setup wait for this event, because they need
        // the running server's level properties.
        ServerLifecycleEvents.SERVER_STARTED.register(this::onServerStarted);

        LOGGER.info("Portals Colourful!");
    }

    private void onConfigUpdate() {
        // Clearing first means entries removed from the config drop out instead of lingering next
        // to the new ones.
        PORTAL_BLOCKS.clear();
        for (String id : ColourfulPortalConfig.getAllPortalBlocks()) {
            LOGGER.info(id);
            PORTAL_BLOCKS.add(class_2960.method_12829(id));
        }

        // The weights are rebuilt the same way, one entry per configured dimension key and integer
        // weight.
        DIMENSION_WEIGHTS_COLOURFUL_PEARL.clear();
        for (Map.Entry<String, Integer> weight : ColourfulPortalConfig.pearlDimensionWeights.entrySet()) {
            DIMENSION_WEIGHTS_COLOURFUL_PEARL.add(
                    class_2960.method_60654(weight.getKey()),
                    weight.getValue()
            );
        }
    }

    private boolean hasImmPtl() {
        try {
            // Passing false for initialisation only checks that the class can be loaded, without
            // running its static initialisers; a ClassNotFoundException means it is absent.
            Class.forName("qouteall.imm_ptl.core.IPModMain", false, this.getClass().getClassLoader());
            return true;
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }

    private void onServerStarted(MinecraftServer minecraftServer) {
        // Both components come from the same level properties object, each under its own key
        // registered in Components.
        PortalListComponent portalCandidateList = Components.PORTAL_CANDIDATE_LIST.get(minecraftServer.method_27728().method_27859());
        PortalListComponent portalList = Components.PORTAL_LIST.get(minecraftServer.method_27728().method_27859());

        PortalLinkingSystem currentLinkingSystem = getCurrentlyConfiguredLinkingSystem(minecraftServer);

        // Relinking runs when the chosen system's id differs from the one recorded in portalList,
        // or when the system reports needsReInit(). For example, a list last linked by the default
        // system and a current selection of the priority-100 system gives different ids.
        if (!Objects.equals(currentLinkingSystem.getLinkingSystemId(), portalList.lastPortalLinkingSystemId()) || currentLinkingSystem.needsReInit()) {
            PrioritizedPortalLinkingSystemBuilder prevSystem;
            // When the previous id has no builder in the registry, the lookup gives null and
            // unlinking is skipped, but the relinking loop below still runs.
            if ((prevSystem = PORTAL_LINKING_SYSTEM_BUILDER_REGISTRY.method_10223(portalList.lastPortalLinkingSystemId())) != null) {
                PortalLinkingSystem prevLS = prevSystem.portalLinkingSystemBuilder().build(minecraftServer);
                for (class_2960 blockId : portalList.getBlockIds()) {
                    for (PortalRepresentation portal : portalList.getPortals(blockId)) {
                        prevLS.unLinkPortal(portal);
                    }
                }
            }

            // Relinks the portals of each block id as its own group, with one linkPortals call per
            // id.
            for (class_2960 blockId : portalList.getBlockIds()) {
                currentLinkingSystem.linkPortals(portalList.getPortals(blockId));
            }
        }

        // The manager gets the system chosen above plus both lists, and onLoad runs right after it
        // is built.
        PORTAL_MANAGER = new PortalManager(currentLinkingSystem, portalCandidateList, portalList);
        PORTAL_MANAGER.onLoad(minecraftServer);
    }

    private PortalLinkingSystem getCurrentlyConfiguredLinkingSystem(MinecraftServer minecraftServer) {
        // Keeps builders with priority 0 or higher and takes the one with the highest priority.
        // DefaultLinkingSystem::new covers the case where no builder survives. For example,
        // priorities 100 and 90 pick the first builder, while -1 and 90 pick the default.
        return PORTAL_LINKING_SYSTEM_BUILDER_REGISTRY.method_10220()
                .filter(prio -> prio.priority().getAsInt() >= 0)
                .max(Comparator.comparing(prio -> prio.priority().getAsInt()))
                .map(PrioritizedPortalLinkingSystemBuilder::portalLinkingSystemBuilder)
                .orElse(DefaultLinkingSystem::new)
                .build(minecraftServer);
    }

    private static void addToTools(FabricItemGroupEntries entries) {
        entries.method_45421(PORTAL_FLUID_BUCKET_ITEM);
    }

    private static void addToIngredients(FabricItemGroupEntries content) {
        content.method_45421(BLOB_BRIGHT);
        content.method_45421(BLOB_DARK);
    }

    static {
        // The air and portal block settings differ only in the constant from the per-state
        // function given to method_9631 (7 here, 15 for PORTAL_BLOCK). All four never predicates
        // are used in each.
        COLOURFUL_AIR = new ColourfulAirBlock(class_4970.class_2251.method_9637().method_51368(class_2766.field_12645).method_9626(class_2498.field_11537).method_9629(-1.0f, 3600000.8f).method_42327().method_9634().method_9631(state -> 7).method_26235(ColourfulPortalsMod::never).method_26236(ColourfulPortalsMod::never).method_26243(ColourfulPortalsMod::never).method_26245(ColourfulPortalsMod::never).method_9640());
        // Built after COLOURFUL_AIR because it takes that block. Its default component colour is
        // class_1767.field_7963, the same default the block uses.
        COLOURFUL_AIR_BOTTLE_ITEM = new ColourfulAirBottleItem(COLOURFUL_AIR, new class_1792.class_1793().method_7894(class_1814.field_8903).method_57349(class_9334.field_49620, class_1767.field_7963));
        COLOURFUL_AIR_PARTICLE_BY_COLOUR = new EnumMap<>(class_1767.class);
        // Every class_1767 value gets an entry, which the particle lookup in ColourfulAirBlock
        // depends on.
        for (class_1767 dyeColor : class_1767.values()) {
            COLOURFUL_AIR_PARTICLE_BY_COLOUR.put(
                    dyeColor, FabricParticleTypes.simple(true));
        }

        PORTAL_BLOCK = new PortalBlock(class_4970.class_2251.method_9637().method_51368(class_2766.field_12645).method_9626(class_2498.field_11537).method_9629(-1.0f, 3600000.8f).method_42327().method_9634().method_9631(state -> 15).method_26235(ColourfulPortalsMod::never).method_26236(ColourfulPortalsMod::never).method_26243(ColourfulPortalsMod::never).method_26245(ColourfulPortalsMod::never).method_9640());
        PORTAL_BLOCK_ITEM = new class_1747(PORTAL_BLOCK, new class_1792.class_1793().method_7894(class_1814.field_8904));

        BLOB_BRIGHT = new class_1792(new class_1792.class_1793());
        BLOB_DARK = new class_1792(new class_1792.class_1793());

        COLOURFUL_PEARL_ID = class_2960.method_60655(MOD_ID, "colourful_pearl");
        COLOURFUL_PEARL_ITEM = new ColourfulPearlItem(new class_1792.class_1793().method_7889(8));
        COLOURFUL_PEARL_REPLACEABLE_BLOCK_TAG = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655(MOD_ID, "colourful_pearl_replaceable"));
        // Starts empty and is filled by onConfigUpdate during onInitialize.
        DIMENSION_WEIGHTS_COLOURFUL_PEARL = new WeightedSelector<>();

        COLOURFUL_PEARL_ENTITY_TYPE = class_1299.class_1300.method_5903(ColourfulPearlEntity::new, class_1311.field_17715).method_17687(0.25f, 0.25f).method_27299(4).method_27300(10).method_5905(COLOURFUL_PEARL_ID.toString());
        COLOURFUL_PEARL_NOT_TELEPORTABLE = class_6862.method_40092(class_7924.field_41266, class_2960.method_60655(MOD_ID, "pearl_not_teleportable"));
        TELEPORT_AWAY_SOUND = class_3414.method_47908(class_2960.method_60655(MOD_ID, "entity.colourful_pearl.teleport_away"));

        PORTAL_FLUID = new PortalFluid();
        PORTAL_FLUID_BLOCK = new PortalFluidBlock(PORTAL_FLUID, class_4970.class_2251.method_9637().method_9626(class_2498.field_44608).method_9631(state -> 15).method_9634().method_9632(100.0F).method_42327());
        PORTAL_FLUID_BUCKET_ITEM = new PortalFluidBucketItem(PORTAL_FLUID, new class_1792.class_1793().method_7896(class_1802.field_8550).method_7889(1).method_7894(class_1814.field_8903));

        PORTAL_LINKING_SYSTEM_BUILDER_REGISTRY_KEY = class_5321.method_29180(class_2960.method_60655(MOD_ID, "portal_linking_system"));
        // Creates the custom registry under PORTAL_LINKING_SYSTEM_BUILDER_REGISTRY_KEY and
        // registers it, so onInitialize can add builders to it afterwards.
        PORTAL_LINKING_SYSTEM_BUILDER_REGISTRY = FabricRegistryBuilder.createSimple(PORTAL_LINKING_SYSTEM_BUILDER_REGISTRY_KEY).buildAndRegister();
    }
}
