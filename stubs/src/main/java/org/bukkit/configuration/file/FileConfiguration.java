// Stand-in for Bukkit's file configuration.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileConfiguration {
    Map<String, Object> values = new LinkedHashMap<>();
    Map<String, Object> defaults = new LinkedHashMap<>();
    final YamlConfigurationOptions options = new YamlConfigurationOptions();

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object node, String path) {
        for (String key : path.split("\\.")) {
            node = node instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return node;
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults.values;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    /**
     * Counts defaults too; Bukkit's isSet counts them only when copyDefaults is on.
     */
    public boolean isSet(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    /**
     * Falls back to defaults before def; Bukkit's two-argument getBoolean skips defaults.
     */
    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    public int getInt(String path) {
        return get(path) instanceof Number value ? value.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number value ? value.doubleValue() : 0;
    }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : new ArrayList<>();
    }

    public YamlConfigurationOptions options() {
        return options;
    }
}
