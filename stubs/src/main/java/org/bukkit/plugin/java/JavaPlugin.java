/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A plug-in. As on a real server it knows its name and data folder (plugins/NAME under the
 * server's folder) from its constructor on, so getConfig() works in field initializers.
 */
public abstract class JavaPlugin {
    private final PluginClassLoader loader = (PluginClassLoader) getClass().getClassLoader();
    private final File dataFolder = new File("plugins", getName());
    private final File configFile = new File(dataFolder, "config.yml");
    private FileConfiguration config;
    private boolean enabled;

    public String getName() {
        return String.valueOf(loader.getDescription().get("name"));
    }

    public Map<String, Object> getDescription() {
        return loader.getDescription();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** config.yml from the data folder, with the jar's config.yml as its defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(configFile);
        URL defaults = loader.findResource("config.yml");
        if (defaults != null) {
            try (Scanner in = new Scanner(defaults.openStream(), StandardCharsets.UTF_8.name())) {
                FileConfiguration defaultConfig = new FileConfiguration();
                defaultConfig.loadFromString(in.useDelimiter("\\A").hasNext() ? in.next() : "");
                config.setDefaults(defaultConfig);
            } catch (IOException | InvalidConfigurationException e) {
                Bukkit.getServer().log("SEVERE", "Cannot load the default config.yml of " + getName() + ": " + e);
            }
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            Bukkit.getServer().log("SEVERE", "Could not save config to " + configFile + ": " + e);
        }
    }

    /** Copies a file of the jar into the data folder, unless it is there and replace is false. */
    public void saveResource(String name, boolean replace) {
        File target = new File(dataFolder, name);
        URL resource = loader.findResource(name);
        if (resource == null) {
            throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
        }
        // Bukkit logs a warning when the file already exists; this stub returns silently.
        if (target.exists() && !replace) {
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = resource.openStream()) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Bukkit.getServer().log("SEVERE", "Could not save " + name + " to " + target + ": " + e);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Runs onEnable or onDisable when the state changes, as a real server does. */
    public final void setEnabled(boolean enable) {
        if (enabled != enable) {
            enabled = enable;
            if (enable) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
