/*
 * Spawns the Pikachu miniature through PetUtils, stores type PIKACHU in data.yml, and wears a head
 * that Skull textures from this URL.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.textures.Skull;
import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.entity.Player;

/**
 * The Pikachu miniature.
 */
public class Pikachu {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "PIKACHU", Skull.getSkull("http://textures.minecraft.net/texture/f8f6f4dc5481a5fed44fcde7d9fb483fecb3507f6bb92408b846c747a9cf0c0"));
	}
}
