/*
 * Loads a JSON object once into a singleton whose map the registry mixins query on every add; the
 * object maps registry ids to sets of entry ids. If the file cannot be read or parsed, the map
 * stays empty and nothing is blocked.
 */
package braratro.registryblocker;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegistryBlocker {
    public static final Logger LOGGER = LoggerFactory.getLogger("registryblocker");
    public static final RegistryBlocker INSTANCE = new RegistryBlocker();

    private Map<class_2960, Set<class_2960>> config = Map.of();

    private RegistryBlocker() {
        try (Reader reader = Files.newBufferedReader(Path.of("config/registryblocker.json"))) {
            // The adapter turns each JSON string, map keys and set members alike, into a
            // class_2960 through method_12829.
            config = new GsonBuilder().registerTypeAdapter(class_2960.class, (JsonDeserializer<class_2960>) (json, type, context) -> class_2960.method_12829(json.getAsString())).create().getAdapter(new TypeToken<Map<class_2960, Set<class_2960>>>() {}).fromJson(reader);
        } catch (Exception e) {
            LOGGER.warn("Could not read the block list, blocking nothing", e);
        }
    }

    public Map<class_2960, Set<class_2960>> getConfig() {
        return config;
    }
}
