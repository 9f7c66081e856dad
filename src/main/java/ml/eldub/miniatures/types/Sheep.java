/*
 * Spawns the sheep miniature through PetUtils, stores type SHEEP in data.yml, and wears a head
 * that Skull textures from this URL.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.textures.Skull;
import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.entity.Player;

/**
 * The sheep miniature.
 */
public class Sheep {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "SHEEP", Skull.getSkull("http://textures.minecraft.net/texture/7995f2884f5e9e3c2811d0eccec05418b9e082d7b4782cad9a9a7bf23243f95"));
	}
}
