/*
 * Spawns the koala miniature through PetUtils, stores type KOALA in data.yml, and wears a head
 * that Skull textures from this URL.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.textures.Skull;
import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.entity.Player;

/**
 * The koala miniature.
 */
public class Koala {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "KOALA", Skull.getSkull("http://textures.minecraft.net/texture/3696b3d610ba9e4ff18d7f7ebd8bb28b5a11e1c3ecde76f41b97bd21eaf552"));
	}
}
