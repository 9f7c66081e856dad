package ml.eldub.miniatures.utils;

import ml.eldub.miniatures.Main;

import org.bukkit.entity.Player;

/**
 * Player entries in data.yml.
 */
public class PlayerUtils {

	/**
	 * Removes players.<uuid> from data.yml and writes the file.
	 * @param player - player whose entry goes
	 */
	public static void removePlayer(Player player) {
		// Setting the section to null deletes it whole, pet and type alike.
		Main.getInstance().getDataSource().set("players." + player.getUniqueId().toString(), null);
		Main.getInstance().saveData();
	}
}
