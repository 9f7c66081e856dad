package ml.eldub.miniatures.utils;

import ml.eldub.miniatures.Main;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Spawns and removes miniatures. A miniature is a small armor stand wearing its kind's head,
 * carried by an invisible baby pig. Main's miniature map holds each owner's pig.
 */
public class PetUtils {

	/**
	 * Spawn a miniature at its owner and record it in data.yml
	 * @param player - owner
	 * @param type - the type name stored in data.yml, as PlayerEvents matches it
	 * @param head - the head the miniature wears
	 */
	public static void spawnPet(final Player player, String type, ItemStack head) {
		// PetEvents recognises miniatures by this name alone.
		String name = player.getName() + " cminiature";

		final Pig pig = (Pig) player.getWorld().spawnEntity(player.getLocation(), EntityType.PIG);
		pig.setBaby();
		// Integer.MAX_VALUE ticks keeps the pig invisible for its whole life, so only the stand's
		// head shows.
		pig.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0));
		pig.setCustomName(name);

		ArmorStand stand = (ArmorStand) player.getWorld().spawnEntity(player.getLocation(), EntityType.ARMOR_STAND);
		stand.setSmall(true);
		stand.setHelmet(head);
		stand.setCustomName(name);
		pig.setPassenger(stand);

		// put replaces any earlier pig for this player in the map but leaves that entity in the
		// world.
		Main.getInstance().miniature.put(player, pig);
		Main.getInstance().getDataSource().set("players." + player.getUniqueId().toString() + ".pet", true);
		Main.getInstance().getDataSource().set("players." + player.getUniqueId().toString() + ".type", type);
		// data.yml is written to disk on every spawn.
		Main.getInstance().saveData();

		// Nothing else moves the miniature, so once a second it is brought back beside its owner
		// when it is more than three blocks away or in another world. The task ends with the pet.
		new BukkitRunnable() {
			public void run() {
				// The world check must come first: distance between locations in different worlds
				// throws. Once killPet removes the pig, isDead ends this task.
				if (pig.isDead()) {
					cancel();
				} else if (pig.getWorld() != player.getWorld() || pig.getLocation().distance(player.getLocation()) > 3) {
					// An entity that carries another can't be teleported, so the stand gets off
					// and back on.
					Location to = player.getLocation();
					Entity stand = pig.getPassenger();
					pig.eject();
					pig.teleport(to);
					stand.teleport(to);
					pig.setPassenger(stand);
				}
			}
		}.runTaskTimer(Main.getInstance(), 20L, 20L);
	}

	/**
	 * Remove the player's miniature, wherever it is
	 * @param player - owner
	 */
	public static void killPet(Player player) {
		// Taken out of the map first, so a second call finds nothing and does nothing. data.yml is
		// left as it is.
		Entity pig = Main.getInstance().miniature.remove(player);
		if (pig != null) {
			// The stand is a separate entity and has to be removed on its own.
			if (pig.getPassenger() != null) {
				pig.getPassenger().remove();
			}
			pig.remove();
		}
	}
}
