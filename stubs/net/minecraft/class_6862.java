// Stand-in for Minecraft's TagKey.
package net.minecraft;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry, id); }

    public boolean contains(class_2960 entry) {
        String file = "/data/" + comp_327.method_12836() + "/tags/" + comp_326.method_29177().method_12832() + "/" + comp_327.method_12832() + ".json";
        try (InputStream in = class_6862.class.getResourceAsStream(file)) {
            return in != null && JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values").asList().stream()
                    .anyMatch(value -> class_2960.method_60654(value.getAsString()).equals(entry));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
