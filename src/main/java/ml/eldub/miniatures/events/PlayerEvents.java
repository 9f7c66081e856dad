/*
 * Keeps each player's miniature in step with the player's state and handles the join item.
 * Quitting and dying kill the miniature. Joining, respawning and changing world (only when
 * options.spawnOnWorldChange is true) kill it and then spawn a new one. The new one's type comes
 * from the data source at players.<uuid>.type and is matched by name to a type class's spawn
 * method. Joining also places a configured item in the inventory; clicking with an item of that
 * display name opens the miniature menu. Update notices go to permitted players, and a warning is
 * shown when a reload command is typed.
 */
package ml.eldub.miniatures.events;

import java.util.ArrayList;

import ml.eldub.miniatures.Main;
import ml.eldub.miniatures.gui.Menu;
import ml.eldub.miniatures.types.Astronaut;
import ml.eldub.miniatures.types.Jake;
import ml.eldub.miniatures.types.Koala;
import ml.eldub.miniatures.types.Penguin;
import ml.eldub.miniatures.types.TeddyBear;
import ml.eldub.miniatures.types.Zombie;
import ml.eldub.miniatures.utils.PetUtils;
import ml.eldub.miniatures.utils.UpdateChecker;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerEvents implements Listener {
    
    /**
     * Used here to reach the data source; the other handlers reach config and data through
     * Main.getInstance() instead.
     */
    private final Main plugin;
    public PlayerEvents(Main plugin){
        this.plugin = plugin;
    }

	/**
	 * Handle killing pet on player quit
	 * @param e
	 */
	@EventHandler
	public void quitKillMiniature(PlayerQuitEvent e) {
		Player player = e.getPlayer();

		// Only the entity is removed; the stored type is kept, so the join handler can bring the
		// same miniature back next session.
		PetUtils.killPet(player);
	}

	/**
	 * Handle spawn pet on player join
	 * @param e
	 */
	@EventHandler
	public void joinSpawnMiniature(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// A stored type is needed whenever this check passes: if getString returns null, the
		// toUpperCase call throws.
		if (Main.getInstance().playerHasPet(player)) {
			String type = plugin.getDataSource().getString("players." + player.getUniqueId().toString() + ".type");
			// Matching ignores case, so a stored "pikachu" matches too. The names are all
			// different, so at most one branch runs. An unknown name spawns nothing, but the old
			// miniature is left alone because each killPet sits inside its branch.
			if (type.toUpperCase().equalsIgnoreCase("PIKACHU")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Pikachu.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("ALIEN")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Alien.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("DEVIL")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Devil.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("GHOST")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Ghost.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("KOALA")) {
				PetUtils.killPet(player);
				Koala.spawn(player);
			}
			// Stored names do not always equal class names: ENDERMAN spawns Ender, and JAKETHEDOG
			// below spawns Jake.
			if (type.toUpperCase().equalsIgnoreCase("ENDERMAN")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Ender.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("PANDA")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Panda.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("SHEEP")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Sheep.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("DRAGON")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Dragon.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("CREEPER")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Creeper.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("ZOMBIE")) {
				PetUtils.killPet(player);
				Zombie.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("PENGUIN")) {
				PetUtils.killPet(player);
				Penguin.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("ASTRONAUT")) {
				PetUtils.killPet(player);
				Astronaut.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("JAKETHEDOG")) {
				PetUtils.killPet(player);
				Jake.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("TEDDYBEAR")) {
				PetUtils.killPet(player);
				TeddyBear.spawn(player);
			}
		}
	}

	/**
	 * Handle world change events
	 * @param e - event
	 */
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent e) {
		Player player = e.getPlayer();

		// The kill runs first and unconditionally, so the miniature is removed from the old world
		// even when the player has none stored or respawning on world change is turned off.
		PetUtils.killPet(player);

		if (Main.getInstance().playerHasPet(player) && Main.getInstance().getConfig().getBoolean("options.spawnOnWorldChange")) {
			String type = plugin.getDataSource().getString("players." + player.getUniqueId().toString() + ".type");
			// Unlike the join and respawn handlers, no branch calls killPet again here, since the
			// kill above has already run.
			if (type.toUpperCase().equalsIgnoreCase("PIKACHU")) { ml.eldub.miniatures.types.Pikachu.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("ALIEN")) { ml.eldub.miniatures.types.Alien.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("DEVIL")) { ml.eldub.miniatures.types.Devil.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("KOALA")) { Koala.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("ENDERMAN")) { ml.eldub.miniatures.types.Ender.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("PANDA")) { ml.eldub.miniatures.types.Panda.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("GHOST")) { ml.eldub.miniatures.types.Ghost.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("SHEEP")) { ml.eldub.miniatures.types.Sheep.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("DRAGON")) { ml.eldub.miniatures.types.Dragon.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("CREEPER")) { ml.eldub.miniatures.types.Creeper.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("ZOMBIE")) { Zombie.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("PENGUIN")) { Penguin.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("ASTRONAUT")) { Astronaut.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("JAKETHEDOG")) { Jake.spawn(player); }
			if (type.toUpperCase().equalsIgnoreCase("TEDDYBEAR")) { TeddyBear.spawn(player); }
		}
	}

	/**
	 * Handle respawn event
	 * @param e
	 */
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player player = e.getPlayer();

		// This kill runs for every player, so an unknown stored type leaves the player with no
		// miniature. The kill inside the matched branch runs a second time just before spawning.
		PetUtils.killPet(player);

		if (Main.getInstance().playerHasPet(player)) {
			String type = plugin.getDataSource().getString("players." + player.getUniqueId().toString() + ".type");
			if (type.toUpperCase().equalsIgnoreCase("PIKACHU")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Pikachu.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("ALIEN")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Alien.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("DEVIL")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Devil.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("KOALA")) {
				PetUtils.killPet(player);
				Koala.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("ENDERMAN")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Ender.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("PANDA")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Panda.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("GHOST")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Ghost.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("SHEEP")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Sheep.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("DRAGON")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Dragon.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("CREEPER")) {
				PetUtils.killPet(player);
				ml.eldub.miniatures.types.Creeper.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("ZOMBIE")) {
				PetUtils.killPet(player);
				Zombie.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("PENGUIN")) {
				PetUtils.killPet(player);
				Penguin.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("ASTRONAUT")) {
				PetUtils.killPet(player);
				Astronaut.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("JAKETHEDOG")) {
				PetUtils.killPet(player);
				Jake.spawn(player);
			}
			if (type.toUpperCase().equalsIgnoreCase("TEDDYBEAR")) {
				PetUtils.killPet(player);
				TeddyBear.spawn(player);
			}
		}
	}

	/**
	 * Handle player death
	 * @param e
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		// In PlayerDeathEvent, getEntity is the player who died.
		Player player = e.getEntity();

		PetUtils.killPet(player);
	}

	/**
	 * Handle update notification on player join
	 * @param e
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();

		// Both the config option and a permission are needed; either the specific permission or
		// the cubeminiatures.* permission will do.
		if (Main.getInstance().getConfig().getBoolean("options.updateChecker")) {
			if (player.hasPermission("cubeminiatures.checkupdates") || player.hasPermission("cubeminiatures.*")) {
				UpdateChecker.startUpdateCheckerPlayer(player);
			}
		}
	}

	/**
	 * Add join item to join player inventory
	 * @param e
	 */
	@EventHandler
	public void joinItem(PlayerJoinEvent e) {
		Player player = e.getPlayer();

		// A slot index in the player's inventory; whatever sits there is overwritten on every
		// join.
		int slot = Main.getInstance().getConfig().getInt("join-item.slot");
		// Material.getMaterial needs the exact name of a Material constant, e.g. "COMPASS".
		Material material = Material.getMaterial(Main.getInstance().getConfig().getString("join-item.material"));

		PlayerInventory inv = player.getInventory();

		ItemStack item = new ItemStack(material, 1, (short) 0);
		ItemMeta meta = item.getItemMeta();
		// The & to § swap must match the one in onInteract, because that handler finds the item by
		// comparing display names.
		meta.setDisplayName(Main.getInstance().getConfig().getString("join-item.name").replace("&", "§"));
		ArrayList<String> lore = new ArrayList<>();
		// The lore is always one line taken from join-item.lore.
		lore.add(Main.getInstance().getConfig().getString("join-item.lore").replace("&", "§"));
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(slot, item);
	}

	/**
	 * Handle clicks with the join item in hand
	 * @param e
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		// All left and right clicks on air or blocks count; only the PHYSICAL action, such as
		// stepping on a plate, is ignored.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
			ItemStack currentItem = e.getPlayer().getItemInHand();
			// The AIR check covers an empty hand before getItemMeta is called on it.
			if(currentItem != null && currentItem.getType() != Material.AIR) {
				// The item is found by display name alone, so any item renamed to the same
				// coloured text also opens the menu; an item with no custom name gives a null
				// display name, and the comparison returns false.
				if(Main.getInstance().getConfig().getString("join-item.name").replace("&", "§").equals(currentItem.getItemMeta().getDisplayName())) {
					Menu.openMiniatureList(player);
				}
			}
		}
	}

	/**
	 * Handle reload
	 * @param e
	 */
	@EventHandler
	public void onReload(PlayerCommandPreprocessEvent e) {
	    // The message includes the leading slash and any arguments.
	    String cmd = e.getMessage();
	    Player player = e.getPlayer();
	    
	    // Matching is exact and case-sensitive, so "/reload confirm" or "/RL" gets no warning.
	    if(cmd.equals("/reload") || cmd.equals("/rl") || cmd.equals("/bukkit:reload") || cmd.equals("/bukkit:rl")) {
	    	// The player is only warned; the command is not cancelled and still runs.
	    	player.sendMessage(ChatColor.DARK_RED + "WARNING: CubeMiniatures v" + Main.getInstance().ver + " doesn't support reload, use restart or stop. The plugin will not work at all.");
	    }
	}
}
