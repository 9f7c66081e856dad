package ml.eldub.miniatures.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds menu.yml, which places each miniature and the remove button in the menu.
 */
public class MenuConfig {

	/**
	 * Never reassigned, so reload and save always use the file given here.
	 */
	private final File file;
	private FileConfiguration config;

	public MenuConfig(File file) {
		this.file = file;
		// Loads at once, so getConfig has a value from construction on.
		reload();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	/**
	 * A failed write is only printed, as saveData does for data.yml.
	 */
	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads menu.yml again from disk.
	 */
	public void reload() {
		// Replaces the whole object, so values set in memory but not saved are dropped.
		config = YamlConfiguration.loadConfiguration(file);
	}
}
