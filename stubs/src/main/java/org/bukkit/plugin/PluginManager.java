// Stand-in for Bukkit's plugin manager; loads a plug-in jar by its plugin.yml.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads a jar from its plugin.yml main and name keys alone, without the dependency or API version
 * checks that Bukkit makes.
 */
public class PluginManager {
    private record Handler(Plugin plugin, Listener listener, Method method) {
    }

    private final File folder;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    public PluginManager(File folder) {
        this.folder = folder;
    }

    public Plugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, String> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Class<?> main = loader.loadClass(description.get("main"));
        return addPlugin((JavaPlugin) main.getDeclaredConstructor().newInstance(), description.get("name"));
    }

    public Plugin addPlugin(JavaPlugin plugin, String name) {
        plugin.init(name, new File(folder, name));
        plugins.add(plugin);
        return plugin;
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getName().equals(name)) return plugin;
        }
        return null;
    }

    public boolean isPluginEnabled(String name) {
        Plugin plugin = getPlugin(name);
        return plugin != null && plugin.isEnabled();
    }

    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new Handler(plugin, listener, method));
        }
    }

    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            // Handlers run in registration order, ignoring EventPriority and ignoreCancelled, and
            // a failing handler stops dispatch by throwing, where Bukkit logs the error and
            // carries on.
            if (handler.plugin.isEnabled() && handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
