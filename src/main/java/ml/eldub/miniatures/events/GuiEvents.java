package ml.eldub.miniatures.events;

import ml.eldub.miniatures.Main;
import ml.eldub.miniatures.gui.Menu;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Handles clicks in the miniature menu. The menu is recognised by its title, messages.gui.guiName.
 */
public class GuiEvents implements Listener {

    private final Main plugin;
    public GuiEvents(Main plugin){
        this.plugin = plugin;
    }

	/**
	 * Handle menu clicks
	 * @param e - event
	 */
	@EventHandler
	public void onMenuClick(InventoryClickEvent e) {
		// The title is compared after turning & into §, so Menu must title its inventory with the
		// same translated guiName.
		if (!e.getInventory().getTitle().equals(plugin.getConfig().getString("messages.gui.guiName").replace("&", "§"))) {
			return;
		}
		// Nothing can be taken out of the menu.
		e.setCancelled(true);
		Player player = (Player) e.getWhoClicked();

		// The reverse of the order in which Menu places the items, so that where two share a slot
		// the one shown is the one chosen. The choice goes through the command, which checks the
		// permission and keeps the type maps.
		Integer[] slots = {Menu.removeSlot, Menu.devilSlot, Menu.ghostSlot, Menu.alienSlot, Menu.penguinSlot, Menu.dragonSlot, Menu.astronautSlot, Menu.sheepSlot,
				Menu.teddybearSlot, Menu.creeperSlot, Menu.pikachuSlot, Menu.jaketdSlot, Menu.zombieSlot, Menu.pandaSlot, Menu.enderSlot, Menu.koalaSlot};
		String[] commands = {"remove", "get devil", "get ghost", "get alien", "get penguin", "get dragon", "get astronaut", "get sheep",
				"get teddybear", "get creeper", "get pikachu", "get jake", "get zombie", "get panda", "get ender", "get koala"};
		// slots[i] and commands[i] are read as pairs, so both arrays must keep the same length and
		// order.
		for (int i = 0; i < slots.length; i++) {
			// Raw slots count the menu first, so in the 45-slot menu a click in the player's own
			// inventory gives 45 or more.
			if (slots[i] == e.getRawSlot()) {
				player.closeInventory();
				player.performCommand("cm " + commands[i]);
				return;
			}
		}
	}
}
