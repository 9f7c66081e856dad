/*
 * Spawns the ghost miniature through PetUtils, stores type GHOST in data.yml, and wears a head
 * that Skull textures from this URL.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.textures.Skull;
import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.entity.Player;

/**
 * The ghost miniature.
 */
public class Ghost {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "GHOST", Skull.getSkull("http://textures.minecraft.net/texture/68d2183640218ab330ac56d2aab7e29a9790a545f691619e38578ea4a69ae0b6"));
	}
}
