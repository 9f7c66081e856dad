/*
 * Spawns the Jake miniature through PetUtils, stores type JAKETHEDOG in data.yml, and wears a head
 * that Skull textures from this URL.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.textures.Skull;
import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.entity.Player;

/**
 * The Jake the Dog miniature.
 */
public class Jake {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "JAKETHEDOG", Skull.getSkull("http://textures.minecraft.net/texture/669d1873f76751718aa2bcd941d51af7adfe4d2b2db82ada37c370bf594321d"));
	}
}
