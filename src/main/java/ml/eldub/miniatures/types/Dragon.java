/*
 * Spawns the dragon miniature through PetUtils, stores type DRAGON in data.yml, and wears a head
 * that Skull textures from this URL.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.textures.Skull;
import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.entity.Player;

/**
 * The dragon miniature.
 */
public class Dragon {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "DRAGON", Skull.getSkull("http://textures.minecraft.net/texture/542b91d6d89f99f852b96dd2dba896ee6b2f4cc9b7e6a712809ec9c5ac8bdad8"));
	}
}
