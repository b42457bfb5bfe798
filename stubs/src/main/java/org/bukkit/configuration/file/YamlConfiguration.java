// Stand-in of the server API's YAML configuration, not the real one: it hands the YAML on to SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** A missing file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (!file.exists()) return config;
        try {
            Map<?, ?> root = new Yaml().load(Files.readString(file.toPath(), StandardCharsets.UTF_8));
            if (root != null) root.forEach((key, value) -> config.map.put(String.valueOf(key), read(value)));
        } catch (IOException e) {
            // A read failure throws here, while Bukkit logs it and returns the empty
            // configuration.
            throw new UncheckedIOException(e);
        }
        return config;
    }

    @Override
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(options).dump(write(this)), StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private static Object read(Object value) {
        if (value instanceof Map<?, ?> values) {
            // Any map with a "==" key becomes an ItemStack here, whatever it names; Bukkit looks
            // the named type up.
            if (values.containsKey("==")) return ItemStack.deserialize((Map<String, Object>) values);
            ConfigurationSection section = new ConfigurationSection();
            values.forEach((key, child) -> section.set(String.valueOf(key), read(child)));
            return section;
        }
        if (value instanceof List<?> values) return values.stream().map(YamlConfiguration::read).collect(Collectors.toCollection(ArrayList::new));
        return value;
    }

    private static Object write(Object value) {
        if (value instanceof ItemStack item) return item.serialize();
        if (value instanceof ConfigurationSection section) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (String key : section.getKeys(false)) map.put(key, write(section.get(key)));
            return map;
        }
        if (value instanceof List<?> values) return values.stream().map(YamlConfiguration::write).collect(Collectors.toCollection(ArrayList::new));
        return value;
    }
}
