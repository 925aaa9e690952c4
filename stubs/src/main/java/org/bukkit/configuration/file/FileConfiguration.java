/* Stand-in for the Bukkit API, written from the calls the plug-in makes: a YAML settings file with defaults. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private static final Object MISSING = new Object();

    private final Map<Object, Object> values;
    private final Map<Object, Object> defaults;
    private final Options options = new Options();
    private boolean copyDefaults;

    private FileConfiguration(Map<Object, Object> values, Map<Object, Object> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    /** Reads the file, when there is one, and the defaults, when there are any. */
    public static FileConfiguration load(File file, InputStream defaults) {
        try (InputStream defaultsStream = defaults) {
            Map<Object, Object> values = new LinkedHashMap<>();
            if (file.exists()) {
                try (Reader reader = Files.newBufferedReader(file.toPath())) {
                    values = orEmpty(new Yaml().load(reader));
                }
            }
            return new FileConfiguration(values, defaultsStream == null ? new LinkedHashMap<>() : orEmpty(new Yaml().load(defaultsStream)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> orEmpty(Object document) {
        return document instanceof Map ? (Map<Object, Object>) document : new LinkedHashMap<>();
    }

    /**
     * The whole number at a dotted path such as "biomes.Desert.melon": the file's value, else the
     * default's, else 0. A value that is not a number also reads as 0.
     */
    public int getInt(String path) {
        Object value = find(values, path);
        if (value == MISSING) {
            value = find(defaults, path);
        }
        return value instanceof Number number ? number.intValue() : 0;
    }

    private static Object find(Map<Object, Object> root, String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map<?, ?> section) || !section.containsKey(key)) {
                return MISSING;
            }
            node = section.get(key);
        }
        return node;
    }

    public Options options() {
        return options;
    }

    /** Writes the settings to the file, with the missing defaults copied in when copyDefaults is on. */
    public void save(File file) {
        if (copyDefaults) {
            copyMissing(defaults, values);
        }
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(dumperOptions).dump(values, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void copyMissing(Map<Object, Object> from, Map<Object, Object> to) {
        from.forEach((key, value) -> {
            Object present = to.get(key);
            if (!to.containsKey(key)) {
                to.put(key, value);
            } else if (present instanceof Map && value instanceof Map) {
                copyMissing((Map<Object, Object>) value, (Map<Object, Object>) present);
            }
        });
    }

    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
