/*
 * Spawns the zombie miniature through PetUtils and stores type ZOMBIE in data.yml, using the plain
 * skull item of damage value 2 with no texture.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The zombie miniature: the vanilla zombie head.
 */
public class Zombie {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "ZOMBIE", new ItemStack(Material.SKULL_ITEM, 1, (short) 2));
	}
}
