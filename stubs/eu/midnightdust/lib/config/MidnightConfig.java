// Stand-in for MidnightLib's MidnightConfig, kept in config/<mod id>.json.
package eu.midnightdust.lib.config;

import com.google.gson.*;
import java.io.*;
import java.lang.annotation.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;

public abstract class MidnightConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Map<String, Class<? extends MidnightConfig>> CONFIGS = new HashMap<>();

    /**
     * Has no elements here, while MidnightLib's Entry takes options such as min, max and category.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Entry {}

    public static void init(String modid, Class<? extends MidnightConfig> config) {
        CONFIGS.put(modid, config);
        Path path = path(modid);
        if (!Files.exists(path)) { write(modid); return; }
        try {
            JsonObject json = GSON.fromJson(Files.readString(path), JsonObject.class);
            for (Field field : entries(modid)) { if (json.has(field.getName())) { field.set(null, GSON.fromJson(json.get(field.getName()), field.getGenericType())); } }
        } catch (IOException e) { throw new UncheckedIOException(e); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    public static void write(String modid) {
        JsonObject json = new JsonObject();
        Path path = path(modid);
        try {
            for (Field field : entries(modid)) { json.add(field.getName(), GSON.toJsonTree(field.get(null), field.getGenericType())); }
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(json));
        } catch (IOException e) { throw new UncheckedIOException(e); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    private static Path path(String modid) { return Path.of("config", modid + ".json"); }
    private static List<Field> entries(String modid) { return Arrays.stream(CONFIGS.get(modid).getFields()).filter(f -> Modifier.isStatic(f.getModifiers()) && f.isAnnotationPresent(Entry.class)).toList(); }
}
