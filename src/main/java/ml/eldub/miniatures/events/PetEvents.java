/*
 * Stops damage to miniatures and answers right-clicks on them, where a miniature is an armor stand
 * or pig whose name equals an online player's name plus " cminiature". Damage to such an entity is
 * cancelled. Manipulating such an armor stand is cancelled and, if the config allows it, the
 * clicker gets four configured lines naming the owner and the miniature type.
 */
package ml.eldub.miniatures.events;

import ml.eldub.miniatures.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;

public class PetEvents implements Listener {
    
    private final Main plugin;
    public PetEvents(Main plugin){
        this.plugin = plugin;
    }

	/**
	 * Handle miniature damages
	 * @param e - event
	 */
	@EventHandler
	public void onDamageMiniature(EntityDamageEvent e) {
		Entity en = e.getEntity();
		if (en.getType().equals(EntityType.ARMOR_STAND) || en.getType().equals(EntityType.PIG)) {
			for (Player all : Bukkit.getServer().getOnlinePlayers()) {
				// Ownership is found only by this name match against players who are online now,
				// so a miniature whose owner has logged off is not protected.
				if (en.getName().equals(all.getName() + " cminiature")) {
					e.setCancelled(true);
				}
			}
		}
	}

	/**
	 * Handle armorStand right click events
	 * @param e - event
	 */
	@EventHandler
	public void onManipulateMiniature(PlayerArmorStandManipulateEvent e) {
		for (Player all : Bukkit.getServer().getOnlinePlayers()) {
			if (e.getRightClicked().getName().equals(all.getName() + " cminiature")) {
				// The cancel happens whether or not right-click messages are enabled, so a
				// miniature's equipment can never be taken or swapped.
				e.setCancelled(true);
				if (Main.getInstance().getConfig().getBoolean("rightclick.enabled")) {
					Player p = e.getPlayer();

					// The type is read for the owner (all), not for the player who clicked, from
					// players.<uuid>.type.
					String type = Main.getInstance().getDataSource().getString("players." + all.getUniqueId() + ".type");

					// Each line swaps & for § so colour codes work, e.g. "&aOwner:
					// %miniature_owner%" for owner Steve becomes "§aOwner: Steve".
					p.sendMessage(
							Main.getInstance().getConfig().getString("rightclick.messages.1").replace("&", "§").replace("%miniature_owner%", all.getName()).replace("%miniature_type%", type));
					p.sendMessage(
							Main.getInstance().getConfig().getString("rightclick.messages.2").replace("&", "§").replace("%miniature_owner%", all.getName()).replace("%miniature_type%", type));
					p.sendMessage(
							Main.getInstance().getConfig().getString("rightclick.messages.3").replace("&", "§").replace("%miniature_owner%", all.getName()).replace("%miniature_type%", type));
					p.sendMessage(
							Main.getInstance().getConfig().getString("rightclick.messages.4").replace("&", "§").replace("%miniature_owner%", all.getName()).replace("%miniature_type%", type));
				}
			}
		}
	}
}
