/*
 * Spawns the astronaut miniature through PetUtils, stores type ASTRONAUT in data.yml, and wears a
 * head that Skull textures from this URL.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.textures.Skull;
import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.entity.Player;

/**
 * The astronaut miniature.
 */
public class Astronaut {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "ASTRONAUT", Skull.getSkull("http://textures.minecraft.net/texture/73c2ebddd1583668d84f586cccc9f195298812fac52def2bae3b83bdd2c5595d"));
	}
}
