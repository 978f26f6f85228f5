// Stand-in for Minecraft's ServerChunkManager.
package net.minecraft;

import java.util.*;

public class class_3215 {
    private final Set<List<Integer>> loaded = new HashSet<>();

    /**
     * Marks chunks loaded at once, unlike Minecraft, where tickets load chunks over later ticks.
     */
    public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) { load(pos.field_9181 + x, pos.field_9180 + z); }
        }
    }

    void load(int x, int z) { loaded.add(List.of(x, z)); }
    public boolean method_12123(int x, int z) { return loaded.contains(List.of(x, z)); }
}
