package torraro.colourful_portals.config;

import eu.midnightdust.lib.config.MidnightConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1767;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import torraro.colourful_portals.ColourfulPortalsMod;

/**
 * The mod's settings, kept in config/colourful_portals.json.
 */
public class ColourfulPortalConfig extends MidnightConfig {
    /**
     * The weight a dimension gets when addMissingDimensionsToConfig adds it.
     */
    public static final int MISSING_DIMENSION_WEIGHT = 1;

    private static final List<Runnable> LISTENERS = new ArrayList<>();

    // Frame block ids; by default the wool of every colour.
    @Entry public static List<String> portalBlocks = new ArrayList<>(Arrays.stream(class_1767.values()).map(colour -> "minecraft:" + colour.method_7792() + "_wool").toList());
    // Dimension id -> weight of the dimension a pearl sends to when it leaves its own.
    @Entry public static Map<String, Integer> pearlDimensionWeights = new HashMap<>(Map.of("minecraft:overworld", 4, "minecraft:the_nether", 2, "minecraft:the_end", 1));
    @Entry public static float pearlSameDimensionLikelihood = 0.75f;
    @Entry public static int minPearlDistance = 200;
    @Entry public static int maxPearlDistance = 2000;
    @Entry public static boolean disableImmersivePortals = false;

    public static List<String> getAllPortalBlocks() {
        return portalBlocks;
    }

    /**
     * The listener runs each time the config changes.
     */
    public static void registerListener(Runnable listener) {
        LISTENERS.add(listener);
    }

    /**
     * Gives each world of the server that has no pearl weight the weight MISSING_DIMENSION_WEIGHT.
     * When one was added, the file is written and the listeners run.
     */
    public static void addMissingDimensionsToConfig(MinecraftServer server) {
        boolean added = false;
        for (class_3218 world : server.method_3738()) {
            added |= pearlDimensionWeights.putIfAbsent(world.method_27983().method_29177().toString(), MISSING_DIMENSION_WEIGHT) == null;
        }
        if (added) {
            write(ColourfulPortalsMod.MOD_ID);
            LISTENERS.forEach(Runnable::run);
        }
    }
}
