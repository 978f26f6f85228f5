// Stand-in for Minecraft's TagKey.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.*;
import java.util.*;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Map<class_6862<?>, Set<class_2960>> ENTRIES = new HashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry, id); }

    /** Whether the tag's data file, read once, lists the id. */
    public boolean contains(class_2960 entry) {
        // The game's TagKey holds no entries; here they are read once from the tag's JSON
        // resource, and a missing file gives an empty tag.
        return ENTRIES.computeIfAbsent(this, tag -> {
            Set<class_2960> ids = new HashSet<>();
            try (InputStream in = class_6862.class.getResourceAsStream("/data/" + comp_327.method_12836() + "/tags/" + comp_326.method_29177().method_12832() + "/" + comp_327.method_12832() + ".json")) {
                if (in != null) { JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values").forEach(id -> ids.add(class_2960.method_60654(id.getAsString()))); }
            } catch (IOException e) { throw new UncheckedIOException(e); }
            return ids;
        }).contains(entry);
    }
}
