/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

/** Loads, enables and disables plug-ins and hands each event to every @EventHandler that takes it. */
public class PluginManager {
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<Listener, JavaPlugin>();

    public JavaPlugin loadPlugin(File file) throws Exception {
        PluginClassLoader loader = new PluginClassLoader(file, getClass().getClassLoader());
        String main = String.valueOf(loader.getDescription().get("main"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        return plugin;
    }

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }

    /** An exception from onEnable is logged, not fatal, as on a real server. */
    public void enablePlugin(JavaPlugin plugin) {
        Bukkit.getServer().log("INFO", "[" + plugin.getName() + "] Enabling " + fullName(plugin));
        try {
            plugin.setEnabled(true);
        } catch (Throwable e) {
            report("Error occurred while enabling " + fullName(plugin) + " (Is it up to date?)", e);
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        Bukkit.getServer().log("INFO", "[" + plugin.getName() + "] Disabling " + fullName(plugin));
        try {
            plugin.setEnabled(false);
        } catch (Throwable e) {
            report("Error occurred while disabling " + fullName(plugin) + " (Is it up to date?)", e);
        }
        // Only the listeners are dropped here, while a real server also cancels the plug-in's
        // scheduled tasks, which in this stub keep running.
        listeners.values().removeIf(owner -> owner == plugin);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
        }
        listeners.put(listener, plugin);
    }

    public void callEvent(Event event) {
        for (Map.Entry<Listener, JavaPlugin> entry : new ArrayList<Map.Entry<Listener, JavaPlugin>>(listeners.entrySet())) {
            // Only public methods are searched, and they run in registration and reflection order,
            // while a real server also finds a listener's own non-public handlers and orders all
            // of them by priority.
            for (Method method : entry.getKey().getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(entry.getKey(), event);
                    } catch (InvocationTargetException e) {
                        report("Could not pass event " + event.getClass().getSimpleName() + " to " + fullName(entry.getValue()), e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private static String fullName(JavaPlugin plugin) {
        return plugin.getName() + " v" + plugin.getDescription().get("version");
    }

    /** The error and its cause go to the log; the whole trace goes to standard error. */
    public static void report(String message, Throwable cause) {
        Bukkit.getServer().log("SEVERE", message + ": " + cause);
        cause.printStackTrace();
    }
}
