package ml.eldub.miniatures.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import ml.eldub.miniatures.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Reads the newest version, as plain text, from the address in options.updateCheckerUrl and
 * tells whether it is newer than the running one.
 */
public class UpdateChecker {

	public static void startUpdateCheckerConsole() {
		check(Bukkit.getConsoleSender(), "[CubeMiniatures] ");
	}

	public static void startUpdateCheckerPlayer(Player player) {
		// The prefix ends in §6, so the message is gold in chat.
		check(player, Main.getInstance().prefix + " §6");
	}

	/**
	 * The address is read off the main thread, through the scheduler.
	 */
	private static void check(final CommandSender sender, final String prefix) {
		// Config and version are read on the server thread before the task starts.
		final String address = Main.getInstance().getConfig().getString("options.updateCheckerUrl");
		final String current = Main.getInstance().ver;
		Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable() {
			public void run() {
				try {
					URLConnection connection = new URL(address).openConnection();
					// 5000 ms for connect and 5000 ms for read bound how long a dead address can
					// hold the task.
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(5000);
					String latest;
					try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
						// Only the first line counts. An empty answer makes readLine null, and the
						// catch reports it.
						latest = reader.readLine().trim();
					}
					if (isNewer(latest, current)) {
						sender.sendMessage(prefix + "A new version is available: v" + latest + " (running v" + current + ")");
					} else {
						sender.sendMessage(prefix + "You are running the latest version (v" + current + ")");
					}
				} catch (Exception e) {
					// An empty or unreadable address, or an answer that is no version.
					sender.sendMessage(prefix + "The update check failed: " + e);
				}
			}
		});
	}

	/**
	 * Compares dotted version numbers part by part.
	 */
	private static boolean isNewer(String latest, String current) {
		String[] latestParts = latest.split("\\.");
		String[] currentParts = current.split("\\.");
		for (int i = 0; i < Math.max(latestParts.length, currentParts.length); i++) {
			// A missing part counts as 0, so 1.0 equals 1.0.0. A part that is not a number throws,
			// and check reports it.
			int latestPart = i < latestParts.length ? Integer.parseInt(latestParts[i]) : 0;
			int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
			if (latestPart != currentPart) {
				// The first differing part decides, as numbers: 1.10 is newer than 1.9, and 1.0.4
				// is newer than 1.0.3.
				return latestPart > currentPart;
			}
		}
		// Equal versions are not newer.
		return false;
	}
}
