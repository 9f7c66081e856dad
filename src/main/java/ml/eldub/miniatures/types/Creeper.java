/*
 * Spawns the creeper miniature through PetUtils and stores type CREEPER in data.yml, using the
 * plain skull item of damage value 4 with no texture.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The creeper miniature: the vanilla creeper head.
 */
public class Creeper {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "CREEPER", new ItemStack(Material.SKULL_ITEM, 1, (short) 4));
	}
}
