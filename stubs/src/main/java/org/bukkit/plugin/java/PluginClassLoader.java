/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Loads one plug-in, a jar or a folder of classes, from its plugin.yml. Its own classes come first,
 * so each plug-in that is loaded starts with its own static state, as on a real server.
 */
public class PluginClassLoader extends URLClassLoader {
    private final Map<String, Object> description;

    public PluginClassLoader(File file, ClassLoader parent) throws IOException {
        super(new URL[] {file.toURI().toURL()}, parent);
        URL yml = findResource("plugin.yml");
        if (yml == null) {
            throw new IOException("no plugin.yml in " + file);
        }
        try (InputStream in = yml.openStream()) {
            description = new Yaml().load(in);
        }
    }

    public Map<String, Object> getDescription() {
        return description;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            try {
                // Bukkit asks the server's loader first and refuses org.bukkit classes from a
                // plug-in; here the plug-in's own copy wins.
                return findClass(name);
            } catch (ClassNotFoundException e) {
                return super.loadClass(name, resolve);
            }
        }
    }
}
