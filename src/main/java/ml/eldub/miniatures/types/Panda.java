/*
 * Spawns the panda miniature through PetUtils, stores type PANDA in data.yml, and wears a head
 * that Skull textures from this URL.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.textures.Skull;
import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.entity.Player;

/**
 * The panda miniature.
 */
public class Panda {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "PANDA", Skull.getSkull("http://textures.minecraft.net/texture/b4ca3826b092847484347bd6ffa13daf44193ec72547b3d7996fe18532e8191"));
	}
}
