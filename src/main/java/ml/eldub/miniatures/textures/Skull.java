package ml.eldub.miniatures.textures;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

/**
 * Makes player heads that wear a custom texture.
 */
public class Skull {

	/**
	 * A player head whose profile carries the texture at that URL. On 1.8-1.12 servers the skull
	 * meta has no method for this, so the profile is put into its private "profile" field.
	 * @param url - texture URL on textures.minecraft.net
	 */
	public static ItemStack getSkull(String url) {
		// Damage value 3 is the player head, the only skull kind that takes a profile texture.
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) head.getItemMeta();
		// A random id and no name; only the textures property below decides the skin.
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		// The textures property holds, in Base64 as the game expects it, the JSON that names the skin.
		String textures = "{\"textures\":{\"SKIN\":{\"url\":\"" + url + "\"}}}";
		profile.getProperties().put("textures", new Property("textures", Base64.getEncoder().encodeToString(textures.getBytes(StandardCharsets.UTF_8))));
		try {
			// When the field can't be found or set, the trace is printed and a plain head without
			// the texture is returned.
			Field profileField = meta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(meta, profile);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			e.printStackTrace();
		}
		head.setItemMeta(meta);
		return head;
	}
}
