/*
 * Spawns the alien miniature through PetUtils, stores type ALIEN in data.yml, and wears a head
 * that Skull textures from this URL.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.textures.Skull;
import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.entity.Player;

/**
 * The alien miniature.
 */
public class Alien {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "ALIEN", Skull.getSkull("http://textures.minecraft.net/texture/fd7a38fb6d42f78ffe29db42e4661411a087f1e6acd9f22836d4a5849015c24e"));
	}
}
