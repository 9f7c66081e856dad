/*
 * Builds and shows a per-player chest menu of fifteen head items plus a remove button, and keeps
 * the menu slot numbers in static fields. The slots are read from the mc object's configuration
 * when the class initializes and again whenever loadSlots is called. The title, names and lore
 * come from the plugin's main configuration each time the menu opens. openMiniatureList creates a
 * fresh 45-slot inventory and builds each item's name and lore. It marks each head as locked or
 * unlocked from the viewer's permissions, places the items at the stored slots and opens the menu.
 * No inventory is kept between calls, so permission changes show on the next opening.
 */
package ml.eldub.miniatures.gui;

import java.util.ArrayList;

import ml.eldub.miniatures.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Menu {

	/**
	 * These slot fields are read when the class is first loaded and again by loadSlots, which the
	 * reload command calls. Bukkit's getInt returns 0 for a missing key, so every missing slot key
	 * lands on slot 0.
	 */
	public static  Integer koalaSlot;
	public static  Integer alienSlot;
	public static  Integer devilSlot;
	public static  Integer enderSlot;
	public static  Integer pandaSlot;
	public static  Integer ghostSlot;
	public static  Integer sheepSlot;
	public static  Integer zombieSlot;
	public static  Integer creeperSlot;
	public static  Integer dragonSlot;
	public static  Integer jaketdSlot;
	public static  Integer pikachuSlot;
	public static  Integer penguinSlot;
	public static  Integer astronautSlot;
	public static  Integer teddybearSlot;
	public static  Integer removeSlot;

	static {
		// Runs at class initialization, so Main.getInstance() and its mc object must be ready
		// before any code first touches Menu. If this call throws, Java marks the class as failed:
		// the first use gets ExceptionInInitializerError and every later use gets
		// NoClassDefFoundError, and calling loadSlots again cannot recover it.
		loadSlots();
	}

	/**
	 * Reads the slots from menu.yml as the mc object holds it.
	 */
	public static void loadSlots() {
		// Each call overwrites all sixteen fields from whatever configuration the mc object
		// returns at that moment. The int results are autoboxed into the Integer fields, so none
		// of them is null once this has run, and the unboxing in setItem below cannot throw.
		koalaSlot = Main.getInstance().mc.getConfig().getInt("slots.koala");
		alienSlot = Main.getInstance().mc.getConfig().getInt("slots.alien");
		devilSlot = Main.getInstance().mc.getConfig().getInt("slots.devil");
		enderSlot = Main.getInstance().mc.getConfig().getInt("slots.ender");
		pandaSlot = Main.getInstance().mc.getConfig().getInt("slots.panda");
		ghostSlot = Main.getInstance().mc.getConfig().getInt("slots.ghost");
		sheepSlot = Main.getInstance().mc.getConfig().getInt("slots.sheep");
		zombieSlot = Main.getInstance().mc.getConfig().getInt("slots.zombie");
		creeperSlot = Main.getInstance().mc.getConfig().getInt("slots.creeper");
		dragonSlot = Main.getInstance().mc.getConfig().getInt("slots.dragon");
		jaketdSlot = Main.getInstance().mc.getConfig().getInt("slots.jake");
		pikachuSlot = Main.getInstance().mc.getConfig().getInt("slots.pikachu");
		penguinSlot = Main.getInstance().mc.getConfig().getInt("slots.penguin");
		astronautSlot = Main.getInstance().mc.getConfig().getInt("slots.astronaut");
		teddybearSlot = Main.getInstance().mc.getConfig().getInt("slots.teddybear");
		removeSlot = Main.getInstance().mc.getConfig().getInt("slots.remove");
	}
	
	/**
	 * Builds a new menu on every call; the player serves both for the permission checks and as the
	 * viewer. Every message key read here must exist. getString returns null for a missing key
	 * with no default, and the replace call that follows then throws NullPointerException before
	 * the inventory opens.
	 */
	public static void openMiniatureList(Player player){    
		// 45 slots are five rows of nine, so every stored slot must lie between 0 and 44. The null
		// holder means no InventoryHolder owns this menu. The title, like every text below, has
		// each & turned into §, the Minecraft formatting prefix, so a configured title of
		// &aMiniatures becomes §aMiniatures and shows green.
		Inventory miniatureList = Bukkit.getServer().createInventory(null, 45, Main.getInstance().getConfig().getString("messages.gui.guiName").replace("&", "§"));

		// Thirteen of the heads come from Skull.getSkull, one texture address per miniature. Until
		// names are set below, that address is the only thing that tells these items apart.
		ItemStack alien = ml.eldub.miniatures.textures.Skull.getSkull("http://textures.minecraft.net/texture/fd7a38fb6d42f78ffe29db42e4661411a087f1e6acd9f22836d4a5849015c24e");
		ItemStack devil = ml.eldub.miniatures.textures.Skull.getSkull("http://textures.minecraft.net/texture/9da39269ef45f825ec61bb4f8aa09bd3cf07996fb6fac338a6e91d6699ae425");
		ItemStack koala = ml.eldub.miniatures.textures.Skull.getSkull("http://textures.minecraft.net/texture/3696b3d610ba9e4ff18d7f7ebd8bb28b5a11e1c3ecde76f41b97bd21eaf552");
		ItemStack ender = ml.eldub.miniatures.textures.Skull.getSkull("http://textures.minecraft.net/texture/9a4f6a9f9277305f7c99d81496282c764f9aa574c3786ce6dd466970532b7f");
		ItemStack panda = ml.eldub.miniatures.textures.Skull.getSkull("http://textures.minecraft.net/texture/b4ca3826b092847484347bd6ffa13daf44193ec72547b3d7996fe18532e8191");
		ItemStack ghost = ml.eldub.miniatures.textures.Skull.getSkull("http://textures.minecraft.net/texture/68d2183640218ab330ac56d2aab7e29a9790a545f691619e38578ea4a69ae0b6");
		ItemStack sheep = ml.eldub.miniatures.textures.Skull.getSkull("http://textures.minecraft.net/texture/7995f2884f5e9e3c2811d0eccec05418b9e082d7b4782cad9a9a7bf23243f95");
		ItemStack dragon = ml.eldub.miniatures.textures.Skull.getSkull("http://textures.minecraft.net/texture/542b91d6d89f99f852b96dd2dba896ee6b2f4cc9b7e6a712809ec9c5ac8bdad8");
		ItemStack jaketd = ml.eldub.miniatures.textures.Skull.getSkull("http://textures.minecraft.net/texture/669d1873f76751718aa2bcd941d51af7adfe4d2b2db82ada37c370bf594321d");
		ItemStack pikachu = ml.eldub.miniatures.textures.Skull.getSkull("http://textures.minecraft.net/texture/f8f6f4dc5481a5fed44fcde7d9fb483fecb3507f6bb92408b846c747a9cf0c0");
		ItemStack penguin = ml.eldub.miniatures.textures.Skull.getSkull("http://textures.minecraft.net/texture/b1a84e4c185d639ab640d9cea882af619a8f592b3a83ac292486b4ccff831b");
		ItemStack astronaut = ml.eldub.miniatures.textures.Skull.getSkull("http://textures.minecraft.net/texture/73c2ebddd1583668d84f586cccc9f195298812fac52def2bae3b83bdd2c5595d");
		ItemStack teddybear = ml.eldub.miniatures.textures.Skull.getSkull("http://textures.minecraft.net/texture/fbcaa3275beef5e61bea638f1a8c927c282325c7ff4555743c67272e57262");
				
		// Zombie and creeper use built-in head variants instead of custom textures. On SKULL_ITEM
		// the data value selects the head type: 2 gives a zombie head and 4 gives a creeper head.
		ItemStack zombie = new ItemStack(Material.SKULL_ITEM,1,(short) 2);
		ItemStack creeper = new ItemStack(Material.SKULL_ITEM, 1, (short) 4);
		ItemStack remove = new ItemStack(Material.BARRIER, 1,(short) 3);
		
		// The casts require each item's meta to be a SkullMeta. That holds for the two SKULL_ITEM
		// stacks and is assumed of whatever Skull.getSkull returns. Any other meta type would
		// throw ClassCastException here.
		SkullMeta alienMeta = (SkullMeta)alien.getItemMeta();
		SkullMeta devilMeta = (SkullMeta)devil.getItemMeta();
		SkullMeta koalaMeta = (SkullMeta)koala.getItemMeta();
		SkullMeta enderMeta = (SkullMeta)ender.getItemMeta();
		SkullMeta pandaMeta = (SkullMeta)panda.getItemMeta();
		SkullMeta ghostMeta = (SkullMeta)ghost.getItemMeta();
		SkullMeta sheepMeta = (SkullMeta)sheep.getItemMeta();
		SkullMeta dragonMeta = (SkullMeta)dragon.getItemMeta();
		SkullMeta zombieMeta = (SkullMeta)zombie.getItemMeta();
		SkullMeta jaketdMeta = (SkullMeta)jaketd.getItemMeta();
		SkullMeta pikachuMeta = (SkullMeta)pikachu.getItemMeta();
		SkullMeta penguinMeta = (SkullMeta)penguin.getItemMeta();
		SkullMeta creeperMeta = (SkullMeta)creeper.getItemMeta();
		SkullMeta astronautMeta = (SkullMeta)astronaut.getItemMeta();
		SkullMeta teddybearMeta = (SkullMeta)teddybear.getItemMeta();
		
		// The barrier is not a head, so its meta keeps the plain ItemMeta type and is handled
		// apart from the skull metas throughout.
		ItemMeta removeMeta = remove.getItemMeta();
		
		// Display names are looked up per miniature under messages.gui. They are read at each
		// opening, unlike the slots, which stay as loadSlots last read them until it is called
		// again.
		alienMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.alien").replace("&", "§"));
		devilMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.devil").replace("&", "§"));
		koalaMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.koala").replace("&", "§"));
		enderMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.ender").replace("&", "§"));
		pandaMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.panda").replace("&", "§"));
		ghostMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.ghost").replace("&", "§"));
		sheepMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.sheep").replace("&", "§"));
		dragonMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.dragon").replace("&", "§"));
		zombieMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.zombie").replace("&", "§"));
		jaketdMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.jake").replace("&", "§"));
		pikachuMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.pikachu").replace("&", "§"));
		penguinMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.penguin").replace("&", "§"));
		creeperMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.creeper").replace("&", "§"));
		astronautMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.astronaut").replace("&", "§"));
		teddybearMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.teddybear").replace("&", "§"));
		removeMeta.setDisplayName(Main.getInstance().getConfig().getString("messages.gui.remove").replace("&", "§"));
		
		// Each list becomes one item's lore, one string per tooltip line. Every list is filled in
		// the same fixed order: a description, a blank spacer, then a closing line.
		ArrayList<String> removeLore = new ArrayList<String>();
		ArrayList<String> alienLore = new ArrayList<String>();
		ArrayList<String> devilLore = new ArrayList<String>();
		ArrayList<String> koalaLore = new ArrayList<String>();
		ArrayList<String> enderLore = new ArrayList<String>();
		ArrayList<String> pandaLore = new ArrayList<String>();
		ArrayList<String> ghostLore = new ArrayList<String>();
		ArrayList<String> sheepLore = new ArrayList<String>();
		ArrayList<String> dragonLore = new ArrayList<String>();
		ArrayList<String> zombieLore = new ArrayList<String>();
		ArrayList<String> jaketdLore = new ArrayList<String>();
		ArrayList<String> pikachuLore = new ArrayList<String>();
		ArrayList<String> penguinLore = new ArrayList<String>();
		ArrayList<String> creeperLore = new ArrayList<String>();
		ArrayList<String> astronautLore = new ArrayList<String>();
		ArrayList<String> teddybearLore = new ArrayList<String>();
		
		// Each description is added as a single list entry. Replacing %nl% changes only the text
		// inside that one entry and does not split it into more list elements, so every lore list
		// still ends up with exactly three entries.
		removeLore.add(Main.getInstance().getConfig().getString("messages.lores.remove").replace("%nl%", "\nl").replace("&", "§"));
		alienLore.add(Main.getInstance().getConfig().getString("messages.lores.alien").replace("%nl%", "\nl").replace("&", "§"));
		devilLore.add(Main.getInstance().getConfig().getString("messages.lores.devil").replace("%nl%", "\nl").replace("&", "§"));
		koalaLore.add(Main.getInstance().getConfig().getString("messages.lores.koala").replace("%nl%", "\nl").replace("&", "§"));
		enderLore.add(Main.getInstance().getConfig().getString("messages.lores.ender").replace("%nl%", "\nl").replace("&", "§"));
		pandaLore.add(Main.getInstance().getConfig().getString("messages.lores.panda").replace("%nl%", "\nl").replace("&", "§"));
		ghostLore.add(Main.getInstance().getConfig().getString("messages.lores.ghost").replace("%nl%", "\nl").replace("&", "§"));
		sheepLore.add(Main.getInstance().getConfig().getString("messages.lores.sheep").replace("%nl%", "\nl").replace("&", "§"));
		dragonLore.add(Main.getInstance().getConfig().getString("messages.lores.dragon").replace("%nl%", "\nl").replace("&", "§"));
		zombieLore.add(Main.getInstance().getConfig().getString("messages.lores.zombie").replace("%nl%", "\nl").replace("&", "§"));
		jaketdLore.add(Main.getInstance().getConfig().getString("messages.lores.jake").replace("%nl%", "\nl").replace("&", "§"));
		pikachuLore.add(Main.getInstance().getConfig().getString("messages.lores.pikachu").replace("%nl%", "\nl").replace("&", "§"));
		penguinLore.add(Main.getInstance().getConfig().getString("messages.lores.penguin").replace("%nl%", "\nl").replace("&", "§"));
		creeperLore.add(Main.getInstance().getConfig().getString("messages.lores.creeper").replace("%nl%", "\nl").replace("&", "§"));
		astronautLore.add(Main.getInstance().getConfig().getString("messages.lores.astronaut").replace("%nl%", "\nl").replace("&", "§"));
		teddybearLore.add(Main.getInstance().getConfig().getString("messages.lores.teddybear").replace("%nl%", "\nl").replace("&", "§"));

		// The empty string gives a blank tooltip line between the description and the closing
		// line. The remove button is the one item whose closing line is the messages.lores.equip
		// text rather than a locked or unlocked status, since no permission check is made for it.
		removeLore.add("");
		removeLore.add(Main.getInstance().getConfig().getString("messages.lores.equip").replace("%nl%", "\nl").replace("&", "§"));
		alienLore.add("");
		devilLore.add("");
		koalaLore.add("");
		enderLore.add("");
		pandaLore.add("");
		sheepLore.add("");
		ghostLore.add("");
		dragonLore.add("");
		zombieLore.add("");
		jaketdLore.add("");
		pikachuLore.add("");
		penguinLore.add("");
		creeperLore.add("");
		astronautLore.add("");
		teddybearLore.add("");

		// A head shows as unlocked when the player has either its own cubeminiatures.use node or
		// the cubeminiatures.* node; only lacking both gives the locked line. For example, a
		// player holding only cubeminiatures.use.panda sees panda unlocked and the other fourteen
		// heads locked. The status affects only the lore text, and the item is placed in the menu
		// either way.
		if(!player.hasPermission("cubeminiatures.use.alien") && !player.hasPermission("cubeminiatures.*")) {
			alienLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			alienLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		if(!player.hasPermission("cubeminiatures.use.devil") && !player.hasPermission("cubeminiatures.*")) {
			devilLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			devilLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		if(!player.hasPermission("cubeminiatures.use.koala") && !player.hasPermission("cubeminiatures.*")) {
			koalaLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			koalaLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		if(!player.hasPermission("cubeminiatures.use.ender") && !player.hasPermission("cubeminiatures.*")) {
			enderLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			enderLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		if(!player.hasPermission("cubeminiatures.use.panda") && !player.hasPermission("cubeminiatures.*")) {
			pandaLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			pandaLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		if(!player.hasPermission("cubeminiatures.use.ghost") && !player.hasPermission("cubeminiatures.*")) {
			ghostLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			ghostLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		if(!player.hasPermission("cubeminiatures.use.sheep") && !player.hasPermission("cubeminiatures.*")) {
			sheepLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			sheepLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		if(!player.hasPermission("cubeminiatures.use.dragon") && !player.hasPermission("cubeminiatures.*")) {
			dragonLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			dragonLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		if(!player.hasPermission("cubeminiatures.use.zombie") && !player.hasPermission("cubeminiatures.*")) {
			zombieLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			zombieLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		// The config keys use "jake" while the variables use jaketd. The permission node is the one
		// the get command checks, "jakethedog".
		if(!player.hasPermission("cubeminiatures.use.jakethedog") && !player.hasPermission("cubeminiatures.*")) {
			jaketdLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			jaketdLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		if(!player.hasPermission("cubeminiatures.use.pikachu") && !player.hasPermission("cubeminiatures.*")) {
			pikachuLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			pikachuLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		if(!player.hasPermission("cubeminiatures.use.penguin") && !player.hasPermission("cubeminiatures.*")) {
			penguinLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			penguinLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		if(!player.hasPermission("cubeminiatures.use.creeper") && !player.hasPermission("cubeminiatures.*")) {
			creeperLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			creeperLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		if(!player.hasPermission("cubeminiatures.use.astronaut") && !player.hasPermission("cubeminiatures.*")) {
			astronautLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			astronautLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		if(!player.hasPermission("cubeminiatures.use.teddybear") && !player.hasPermission("cubeminiatures.*")) {
			teddybearLore.add(Main.getInstance().getConfig().getString("messages.gui.locked").replace("%nl%", "\nl").replace("&", "§"));
		}else {
			teddybearLore.add(Main.getInstance().getConfig().getString("messages.gui.unlocked").replace("%nl%", "\nl").replace("&", "§"));
		}
		
		// The lore lists go onto the metas before the metas are written back to the items below.
		// Lore set on a meta after it had been written back would not reach the stack.
		removeMeta.setLore(removeLore);
		alienMeta.setLore(alienLore);
		devilMeta.setLore(devilLore);
		koalaMeta.setLore(koalaLore);
		enderMeta.setLore(enderLore);
		pandaMeta.setLore(pandaLore);
		ghostMeta.setLore(ghostLore);
		sheepMeta.setLore(sheepLore);
		dragonMeta.setLore(dragonLore);
		zombieMeta.setLore(zombieLore);
		jaketdMeta.setLore(jaketdLore);
		pikachuMeta.setLore(pikachuLore);
		penguinMeta.setLore(penguinLore);
		creeperMeta.setLore(creeperLore);
		astronautMeta.setLore(astronautLore);
		teddybearMeta.setLore(teddybearLore);
		
		// getItemMeta hands out a copy, so none of the name or lore changes reach a stack until
		// its meta is written back here. The remove button's meta is written back separately, just
		// after.
		alien.setItemMeta(alienMeta);
		devil.setItemMeta(devilMeta);
		koala.setItemMeta(koalaMeta);
		ender.setItemMeta(enderMeta);
		panda.setItemMeta(pandaMeta);
		sheep.setItemMeta(sheepMeta);
		ghost.setItemMeta(ghostMeta);
		dragon.setItemMeta(dragonMeta);
		zombie.setItemMeta(zombieMeta);
		pikachu.setItemMeta(pikachuMeta);
		jaketd.setItemMeta(jaketdMeta);
		creeper.setItemMeta(creeperMeta);
		penguin.setItemMeta(penguinMeta);
		astronaut.setItemMeta(astronautMeta);
		teddybear.setItemMeta(teddybearMeta);

		remove.setItemMeta(removeMeta);
		
		// Items are placed one at a time, and a later setItem on the same slot replaces the
		// earlier one. Suppose koala and remove both resolve to slot 0: koala is placed first and
		// remove last, so only the remove button shows and koala is absent from the menu.
		miniatureList.setItem(koalaSlot, koala);
		miniatureList.setItem(enderSlot, ender);
		miniatureList.setItem(pandaSlot, panda);
		miniatureList.setItem(zombieSlot, zombie);
		miniatureList.setItem(jaketdSlot, jaketd);
		miniatureList.setItem(pikachuSlot, pikachu);
		miniatureList.setItem(creeperSlot, creeper);
		miniatureList.setItem(teddybearSlot, teddybear);
		miniatureList.setItem(sheepSlot, sheep);
		miniatureList.setItem(astronautSlot, astronaut);
		miniatureList.setItem(dragonSlot, dragon);
		miniatureList.setItem(penguinSlot, penguin);
		miniatureList.setItem(alienSlot, alien);
		miniatureList.setItem(ghostSlot, ghost);
		miniatureList.setItem(devilSlot, devil);
		miniatureList.setItem(removeSlot, remove);
		
        // Opening is the final step, after every slot is filled, so the player sees the complete
        // menu at once.
        player.openInventory(miniatureList);
	}
}
