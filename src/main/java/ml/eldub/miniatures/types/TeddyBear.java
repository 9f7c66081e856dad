/*
 * Spawns the teddy bear miniature through PetUtils, stores type TEDDYBEAR in data.yml, and wears a
 * head that Skull textures from this URL.
 */
package ml.eldub.miniatures.types;

import ml.eldub.miniatures.textures.Skull;
import ml.eldub.miniatures.utils.PetUtils;

import org.bukkit.entity.Player;

/**
 * The teddy bear miniature.
 */
public class TeddyBear {

	public static void spawn(Player player) {
		PetUtils.spawnPet(player, "TEDDYBEAR", Skull.getSkull("http://textures.minecraft.net/texture/fbcaa3275beef5e61bea638f1a8c927c282325c7ff4555743c67272e57262"));
	}
}
