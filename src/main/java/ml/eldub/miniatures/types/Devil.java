/*
 * Spawns the devil miniature through PetUtils, stores type DEVIL in data.yml, and wears a head
 * that Skull textures from this URL.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.textures.Skull;
import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.entity.Player;

/**
 * The devil miniature.
 */
public class Devil {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "DEVIL", Skull.getSkull("http://textures.minecraft.net/texture/9da39269ef45f825ec61bb4f8aa09bd3cf07996fb6fac338a6e91d6699ae425"));
	}
}
