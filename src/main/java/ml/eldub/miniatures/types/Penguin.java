/*
 * Spawns the penguin miniature through PetUtils, stores type PENGUIN in data.yml, and wears a head
 * that Skull textures from this URL.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.textures.Skull;
import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.entity.Player;

/**
 * The penguin miniature.
 */
public class Penguin {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "PENGUIN", Skull.getSkull("http://textures.minecraft.net/texture/b1a84e4c185d639ab640d9cea882af619a8f592b3a83ac292486b4ccff831b"));
	}
}
