// Stand-in for Bukkit's YamlConfiguration: loads a YAML file, or starts empty when there is none.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            return load(in);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    @SuppressWarnings("unchecked")
    public static YamlConfiguration load(InputStream in) throws IOException {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Object data = new Yaml().load(reader);
            if (data instanceof Map) config.root = (Map<String, Object>) data;
        }
        return config;
    }
}
