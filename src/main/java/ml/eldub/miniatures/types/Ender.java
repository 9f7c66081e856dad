/*
 * Spawns the enderman miniature through PetUtils, stores type ENDERMAN in data.yml, the name /cm
 * list shows, with a Skull-textured head.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.textures.Skull;
import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.entity.Player;

/**
 * The enderman miniature.
 */
public class Ender {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "ENDERMAN", Skull.getSkull("http://textures.minecraft.net/texture/9a4f6a9f9277305f7c99d81496282c764f9aa574c3786ce6dd466970532b7f"));
	}
}
