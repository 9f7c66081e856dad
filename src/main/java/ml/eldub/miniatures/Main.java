/*
 * Runs a Bukkit plugin that spawns cosmetic miniature pets for players. On enable it rejects 1.7
 * servers, registers the listeners, fills in missing config.yml and menu.yml keys, installs a
 * ProtocolLib filter that drops named sound packets containing "pig", and loads data.yml.
 * onCommand handles get, remove, help, reload, menu and list. The kind of miniature a player has
 * active is tracked in per-kind maps that the get branches keep mutually exclusive, while remove
 * checks a per-player pet flag in data.yml instead. The mc, data and dataFile fields stay null
 * until onEnable reaches them, and the singleton is set before anything else there.
 */
package ml.eldub.miniatures;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import ml.eldub.miniatures.config.MenuConfig;
import ml.eldub.miniatures.events.GuiEvents;
import ml.eldub.miniatures.events.PetEvents;
import ml.eldub.miniatures.events.PlayerEvents;
import ml.eldub.miniatures.gui.Menu;
import ml.eldub.miniatures.types.Alien;
import ml.eldub.miniatures.types.Astronaut;
import ml.eldub.miniatures.types.Creeper;
import ml.eldub.miniatures.types.Devil;
import ml.eldub.miniatures.types.Dragon;
import ml.eldub.miniatures.types.Ender;
import ml.eldub.miniatures.types.Ghost;
import ml.eldub.miniatures.types.Jake;
import ml.eldub.miniatures.types.Koala;
import ml.eldub.miniatures.types.Panda;
import ml.eldub.miniatures.types.Penguin;
import ml.eldub.miniatures.types.Pikachu;
import ml.eldub.miniatures.types.Sheep;
import ml.eldub.miniatures.types.TeddyBear;
import ml.eldub.miniatures.types.Zombie;
import ml.eldub.miniatures.utils.PetUtils;
import ml.eldub.miniatures.utils.PlayerUtils;
import ml.eldub.miniatures.utils.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates one instance of this class as the plugin. It also registers itself as a listener,
 * and getInstance exposes it to static helpers such as CheckVersions once onEnable has stored it.
 */
public class Main extends JavaPlugin implements Listener {

    /**
     * Each of these fifteen maps marks the players whose active miniature is one kind. The command
     * stores the player as both key and value, and this class only uses put, containsKey and
     * remove on them. Each get branch removes the player from the other fourteen maps before
     * putting it into its own.
     */
    public HashMap<Player, Player> alien = new HashMap<Player, Player>();
    public HashMap<Player, Player> devil = new HashMap<Player, Player>();
    public HashMap<Player, Player> ender = new HashMap<Player, Player>();
    public HashMap<Player, Player> panda = new HashMap<Player, Player>();
    public HashMap<Player, Player> koala = new HashMap<Player, Player>();
    public HashMap<Player, Player> ghost = new HashMap<Player, Player>();
    public HashMap<Player, Player> sheep = new HashMap<Player, Player>();
    public HashMap<Player, Player> dragon = new HashMap<Player, Player>();
    public HashMap<Player, Player> zombie = new HashMap<Player, Player>();
    public HashMap<Player, Player> pikachu = new HashMap<Player, Player>();
    public HashMap<Player, Player> jaketd = new HashMap<Player, Player>();
    public HashMap<Player, Player> penguin = new HashMap<Player, Player>();
    public HashMap<Player, Player> creeper = new HashMap<Player, Player>();
    public HashMap<Player, Player> astronaut = new HashMap<Player, Player>();
    public HashMap<Player, Player> teddybear = new HashMap<Player, Player>();

    /**
     * Maps one entity to another. It is public for other classes of the plugin, and this class
     * itself never reads or writes it.
     */
    public HashMap<Entity, Entity> miniature = new HashMap<Entity, Entity>();

    public ArrayList<ArmorStand> testing = new ArrayList<ArmorStand>();

    /**
     * The prefix is read when the plugin instance is created, with "&" already turned into "§",
     * and read again by the reload command after reloadConfig.
     */
    public String prefix = getConfig().getString("messages.general.prefix").replace("&", "§");

    /**
     * Shown in the console banner, the no-permission fallback for a bare command, and the 1.7
     * rejection log. ver is an instance-level copy of it that can be read through getInstance().
     */
    private static String version = "1.0.3";
    public String ver = version;

    /**
     * Set as the first step of onEnable. getInstance returns null before that, and CheckVersions
     * needs it to be set so it can disable this plugin.
     */
    private static Main instance;

    /**
     * Used by other classes, and by the message code below, to reach the one plugin object. It is
     * null until onEnable has started.
     */
    public static Main getInstance() {
        return instance;
    }

    public int number = 3;

    /**
     * data holds the parsed contents of data.yml, and dataFile is that file on disk. Both are set
     * in onEnable and are null before it runs.
     */
    FileConfiguration data;
    File dataFile;

    /**
     * Wraps menu.yml. It is assigned in onEnable after the version check, so onDisable has to test
     * it for null when a 1.7 server disabled the plugin first.
     */
    public MenuConfig mc;

    /**
     * Setup order matters here. instance is stored first, then the version gate may stop
     * everything, then listeners, config defaults, the packet filter, menu.yml and finally
     * data.yml. Anything that calls getDataSource or mc before this method ends sees null.
     */
    @SuppressWarnings("deprecation")
	public void onEnable() {
        // CheckVersions is static and disables the plugin through this field, so the field has to
        // be set before that call.
        instance = this;

        // On a 1.7 server this disables the plugin, and onEnable stops here.
        CheckVersions();
        if (!isEnabled()) {
            return;
        }

        // Each listener receives this instance, so they share the same pet maps and configuration
        // as the command handler.
        Bukkit.getPluginManager().registerEvents(new GuiEvents(this), this);
        Bukkit.getPluginManager().registerEvents(new PetEvents(this), this);
        Bukkit.getPluginManager().registerEvents(new PlayerEvents(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        Bukkit.getConsoleSender().sendMessage("[CubeMiniatures] v" + version + " created by Tovrin");
        Bukkit.getConsoleSender().sendMessage("[CubeMiniatures] Plugin enabled correctly");

        //Check if updateChecker is enabled
        if (getConfig().getBoolean("options.updateChecker")) {
            // getBoolean returns false when the key is missing, so the checker runs only when
            // options.updateChecker is explicitly true.
            UpdateChecker.startUpdateCheckerConsole();
        }

    	// The anvil sound constant has a different name from 1.9 on, so the default depends on the
    	// server version string. addDefault only sets a default, and copyDefaults further down
    	// copies it in only when config.yml has no value for the key. If several substrings
    	// matched, the last addDefault for the key would win. For a version string that matches
    	// none of them, no default is added here.
    	if ((Bukkit.getVersion().contains("1.8"))) {
    		getConfig().addDefault("options.noPermSound", "ANVIL_USE");
    	}
    	
    	if ((Bukkit.getVersion().contains("1.9"))) {
    		getConfig().addDefault("options.noPermSound", "BLOCK_ANVIL_USE");
    	}
    	
    	if ((Bukkit.getVersion().contains("1.10"))) {
    		getConfig().addDefault("options.noPermSound", "BLOCK_ANVIL_USE");
    	}
    	
    	if ((Bukkit.getVersion().contains("1.11"))) {
    		getConfig().addDefault("options.noPermSound", "BLOCK_ANVIL_USE");
    	}
    	
    	if ((Bukkit.getVersion().contains("1.12"))) {
    		getConfig().addDefault("options.noPermSound", "BLOCK_ANVIL_USE");
    	}
    	
        // copyDefaults(true) followed by saveConfig writes every default key that config.yml lacks
        // back to disk, while keeping the values already in the file.
        getConfig().options().copyDefaults(true);
        saveConfig();

        // The adapter is registered for the NAMED_SOUND_EFFECT packet type only. onPacketSending
        // therefore runs for each such packet the server sends to any player, and the pig filter
        // applies to everyone.
        ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(this, ListenerPriority.NORMAL, new PacketType[]{PacketType.Play.Server.NAMED_SOUND_EFFECT}) {
            @Override
            public void onPacketSending(PacketEvent e) {
                // The first string field of the packet is taken as the sound name. The contains()
                // call below assumes that field is present.
                String soundName = e.getPacket().getStrings().read(0);

                // contains is case-sensitive, so only sound names with lowercase "pig" in them are
                // matched. A cancelled packet is never delivered, so that client does not hear the
                // sound.
                if ((e.getPacketType() == PacketType.Play.Server.NAMED_SOUND_EFFECT) && soundName.contains("pig")) {
                    e.setCancelled(true);
                }
            }
        });

        // The path is relative to the server's working directory, not built from getDataFolder, so
        // it resolves under plugins/ only when the server starts in its root directory.
        mc = new MenuConfig(new File("plugins/CubeMiniatures/menu.yml"));

        // Each value is an inventory slot index for the menu. The fifteen kinds take slots 0 to 14
        // and the remove button takes slot 40. As with config.yml, a slot already set in menu.yml
        // is kept. For example, slots.koala: 20 in the file stays 20, and only missing keys
        // receive these numbers.
        mc.getConfig().addDefault("slots.koala", 0);
        mc.getConfig().addDefault("slots.panda", 1);
        mc.getConfig().addDefault("slots.pikachu", 2);
        mc.getConfig().addDefault("slots.sheep", 3);
        mc.getConfig().addDefault("slots.dragon", 4);
        mc.getConfig().addDefault("slots.penguin", 5);
        mc.getConfig().addDefault("slots.jake", 6);
        mc.getConfig().addDefault("slots.creeper", 7);
        mc.getConfig().addDefault("slots.zombie", 8);
        mc.getConfig().addDefault("slots.ender", 9);
        mc.getConfig().addDefault("slots.teddybear", 10);
        mc.getConfig().addDefault("slots.astronaut", 11);
        mc.getConfig().addDefault("slots.alien", 12);
        mc.getConfig().addDefault("slots.ghost", 13);
        mc.getConfig().addDefault("slots.devil", 14);
        mc.getConfig().addDefault("slots.remove", 40);

        // Copying and saving here makes the file on disk list every slot key, so an operator can
        // see and edit them.
        mc.getConfig().options().copyDefaults(true);
        mc.save();

        // data.yml lives in the plugin's data folder. On the first start it is copied from the
        // copy bundled in the jar, and the false flag leaves an existing file untouched.
        dataFile = new File(getDataFolder(), "data.yml");
        if (!(dataFile.exists())) {
            // mkdirs creates the data folder when it doesn't exist yet, before saveResource writes
            // the file into it.
            dataFile.getParentFile().mkdirs();
            saveResource("data.yml", false);
        }

        // If data.yml doesn't parse, the error is printed and the plugin is disabled, so that no
        // saveData overwrites the stored player data with an empty configuration.
        data = new YamlConfiguration();
        try {
            try {
                // Parsing replaces the empty configuration created above with the file's contents.
                // getDataSource, saveData, isValidPlayer and playerHasPet all read or write this
                // object afterwards.
                data.load(dataFile);
            } catch (InvalidConfigurationException e) {
                e.printStackTrace();
                // The return skips the rest of onEnable, including the outer catch, once the
                // plugin is disabled.
                Bukkit.getServer().getPluginManager().disablePlugin(this);
                return;
            }
            // This sets copyDefaults on the main config again. It does not touch data, and it is
            // reached only when data.yml loaded and parsed.
            getConfig().options().copyDefaults(true);
        } catch (IOException e) {
            // An I/O failure here is printed, and onEnable returns with the plugin still enabled.
            e.printStackTrace();
        }
    }

    public void onDisable() {
        // Only menu.yml is written on shutdown. data.yml is written only through saveData. On a
        // 1.7 server the plugin is disabled before menu.yml is loaded, and nothing is written.
        if (this.mc != null) {
            this.mc.save();
        }
    }

    /**
     * Every reply is decided by the shape of args. No arguments gives a hint or the version line.
     * Two arguments with "get" spawns a miniature. One argument picks remove, help, reload, menu
     * or list, and anything else gives the invalid-usage reply. Other shapes, such as three
     * arguments or a two-argument command whose first word isn't "get", send nothing. The method
     * always returns true, so Bukkit never prints the command's usage text.
     */
    @SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and command blocks get only the error line at the end, because each branch needs
        // a Player for its permissions, location and pet state.
        if (sender instanceof Player) {
            Player player = (Player) sender;

            // Only the main command name is tested. Aliases declared for the command resolve to
            // this name through cmd.getName().
            if (cmd.getName().equalsIgnoreCase("cubeminiatures")) {

                if (args.length == 0) {
                    // Each permission check accepts either its own node or the literal node
                    // cubeminiatures.*, tested as a separate permission by hasPermission.
                    if ((player.hasPermission("cubeminiatures.use")) || (player.hasPermission("cubeminiatures.*"))) {
                        player.sendMessage(this.prefix + " §6Type §e/cm help §6for help.");
                    } else {
                        // Players without the use permission see this fixed version line instead
                        // of the help hint.
                        player.sendMessage("§b[CubeMiniatures] §3v" + version + " by Tovrin");
                    }
                }
                if (args.length == 2) {
                    if (args[0].equals("get")) {
                        // The pet branches are independent ifs rather than an else-if chain. Since
                        // args[1] equals at most one name, at most one branch runs, and a name
                        // that matches no branch sends nothing.
                        if (args[1].equals("pikachu")) {
                            if ((player.hasPermission("cubeminiatures.use.pikachu")) || (player.hasPermission("cubeminiatures.*"))) {
                                // Asking again for the kind that is already active leaves the pet
                                // alone and only reports it. Any other state, including no pet at
                                // all, goes through the replace sequence below.
                                if (!this.pikachu.containsKey(player)) {
                                    // The old pet is killed first, while its kind's map entry
                                    // still exists. Then the player is removed from the fourteen
                                    // other maps. Removing from a map that has no entry does
                                    // nothing, so these calls are harmless when the player had no
                                    // pet.
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.devil.remove(player);
                                    this.panda.remove(player);
                                    this.ender.remove(player);
                                    this.sheep.remove(player);
                                    this.ghost.remove(player);
                                    this.zombie.remove(player);
                                    this.dragon.remove(player);
                                    this.koala.remove(player);
                                    this.creeper.remove(player);
                                    this.penguin.remove(player);
                                    this.teddybear.remove(player);
                                    this.astronaut.remove(player);
                                    this.jaketd.remove(player);
                                    // The map entry is put before spawn is called, so the player
                                    // already counts as having this kind while the new pet is
                                    // being created.
                                    this.pikachu.put(player, player);
                                    Pikachu.spawn(player);
                                    // The template is filled in a fixed order: %miniature% becomes
                                    // the names.* value, then %player% and %prefix% are replaced,
                                    // and last every & becomes §. Because the & pass comes last,
                                    // colour codes written with & inside the configured display
                                    // name also work. For example, "%prefix% &aSpawned
                                    // %miniature%" with names.pikachu "&ePika" becomes "<prefix>
                                    // §aSpawned §ePika".
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.pikachu")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.pikachu.containsKey(player)) {
                                    // The else-if condition is the opposite of the if above, so
                                    // this runs exactly when the kind is already active. Nothing
                                    // is killed or spawned.
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.pikachu")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                // The no-permission template is filled with the player's name, and
                                // & becomes §. %prefix% is not replaced in this message.
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	// Sound.valueOf needs the configured name to match a Sound
                                	// constant of the running server, which is why onEnable picks
                                	// the default by version. The int pitch is unboxed and widened
                                	// to float, so a configured 1 plays at 1.0F. The volume is
                                	// fixed at 10.0F.
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // Same replace sequence as the first branch, using the panda map, the
                        // cubeminiatures.use.panda node and names.panda.
                        if (args[1].equals("panda")) {
                            if ((player.hasPermission("cubeminiatures.use.panda")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.panda.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.devil.remove(player);
                                    this.pikachu.remove(player);
                                    this.sheep.remove(player);
                                    this.ghost.remove(player);
                                    this.zombie.remove(player);
                                    this.dragon.remove(player);
                                    this.ender.remove(player);
                                    this.koala.remove(player);
                                    this.creeper.remove(player);
                                    this.penguin.remove(player);
                                    this.teddybear.remove(player);
                                    this.astronaut.remove(player);
                                    this.jaketd.remove(player);
                                    this.panda.put(player, player);
                                    Panda.spawn(player);
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.panda")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.panda.containsKey(player)) {
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.panda")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // Same sequence for the zombie map, the cubeminiatures.use.zombie node and
                        // names.zombie.
                        if (args[1].equals("zombie")) {
                            if ((player.hasPermission("cubeminiatures.use.zombie")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.zombie.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.devil.remove(player);
                                    this.pikachu.remove(player);
                                    this.panda.remove(player);
                                    this.ghost.remove(player);
                                    this.ender.remove(player);
                                    this.sheep.remove(player);
                                    this.dragon.remove(player);
                                    this.koala.remove(player);
                                    this.creeper.remove(player);
                                    this.penguin.remove(player);
                                    this.teddybear.remove(player);
                                    this.astronaut.remove(player);
                                    this.jaketd.remove(player);
                                    this.zombie.put(player, player);
                                    Zombie.spawn(player);
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.zombie")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.zombie.containsKey(player)) {
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.zombie")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // Same sequence for the koala map, the cubeminiatures.use.koala node and
                        // names.koala.
                        if (args[1].equals("koala")) {
                            if ((player.hasPermission("cubeminiatures.use.koala")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.koala.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.devil.remove(player);
                                    this.pikachu.remove(player);
                                    this.panda.remove(player);
                                    this.ghost.remove(player);
                                    this.sheep.remove(player);
                                    this.zombie.remove(player);
                                    this.dragon.remove(player);
                                    this.ender.remove(player);
                                    this.creeper.remove(player);
                                    this.penguin.remove(player);
                                    this.teddybear.remove(player);
                                    this.astronaut.remove(player);
                                    this.jaketd.remove(player);
                                    this.koala.put(player, player);
                                    Koala.spawn(player);
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.koala")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.koala.containsKey(player)) {
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.koala")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // The argument and map are "ender", but the list command shows this kind
                        // as ENDERMAN. The permission node is cubeminiatures.use.ender.
                        if (args[1].equals("ender")) {
                            if ((player.hasPermission("cubeminiatures.use.ender")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.ender.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.devil.remove(player);
                                    this.pikachu.remove(player);
                                    this.panda.remove(player);
                                    this.sheep.remove(player);
                                    this.ghost.remove(player);
                                    this.zombie.remove(player);
                                    this.dragon.remove(player);
                                    this.koala.remove(player);
                                    this.creeper.remove(player);
                                    this.penguin.remove(player);
                                    this.teddybear.remove(player);
                                    this.astronaut.remove(player);
                                    this.jaketd.remove(player);
                                    this.ender.put(player, player);
                                    Ender.spawn(player);
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.ender")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.ender.containsKey(player)) {
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.ender")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // Two spellings reach this branch, and both use the permission node
                        // cubeminiatures.use.jakethedog. The map field is jaketd, and the display
                        // name comes from names.jake.
                        if ((args[1].equals("jake")) || (args[1].equals("jakethedog"))) {
                            if ((player.hasPermission("cubeminiatures.use.jakethedog")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.jaketd.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.devil.remove(player);
                                    this.pikachu.remove(player);
                                    this.panda.remove(player);
                                    this.sheep.remove(player);
                                    this.ghost.remove(player);
                                    this.zombie.remove(player);
                                    this.dragon.remove(player);
                                    this.koala.remove(player);
                                    this.ender.remove(player);
                                    this.creeper.remove(player);
                                    this.penguin.remove(player);
                                    this.teddybear.remove(player);
                                    this.astronaut.remove(player);
                                    this.jaketd.put(player, player);
                                    Jake.spawn(player);
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.jake")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.jaketd.containsKey(player)) {
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.jake")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // Same sequence for the creeper map, the cubeminiatures.use.creeper node
                        // and names.creeper.
                        if (args[1].equals("creeper")) {
                            if ((player.hasPermission("cubeminiatures.use.creeper")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.creeper.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.devil.remove(player);
                                    this.pikachu.remove(player);
                                    this.panda.remove(player);
                                    this.sheep.remove(player);
                                    this.ghost.remove(player);
                                    this.zombie.remove(player);
                                    this.dragon.remove(player);
                                    this.koala.remove(player);
                                    this.ender.remove(player);
                                    this.jaketd.remove(player);
                                    this.penguin.remove(player);
                                    this.teddybear.remove(player);
                                    this.astronaut.remove(player);
                                    this.creeper.put(player, player);
                                    Creeper.spawn(player);
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.creeper")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.creeper.containsKey(player)) {
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.creeper")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // "teddy" and "teddybear" both reach this branch. The permission node, map
                        // and names key all use the spelling teddybear.
                        if ((args[1].equals("teddy")) || (args[1].equals("teddybear"))) {
                            if ((player.hasPermission("cubeminiatures.use.teddybear")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.teddybear.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.devil.remove(player);
                                    this.pikachu.remove(player);
                                    this.panda.remove(player);
                                    this.sheep.remove(player);
                                    this.ghost.remove(player);
                                    this.zombie.remove(player);
                                    this.dragon.remove(player);
                                    this.koala.remove(player);
                                    this.ender.remove(player);
                                    this.jaketd.remove(player);
                                    this.creeper.remove(player);
                                    this.penguin.remove(player);
                                    this.astronaut.remove(player);
                                    this.teddybear.put(player, player);
                                    TeddyBear.spawn(player);
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.teddybear")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.teddybear.containsKey(player)) {
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.teddybear")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // Same sequence for the sheep map, the cubeminiatures.use.sheep node and
                        // names.sheep.
                        if (args[1].equals("sheep")) {
                            if ((player.hasPermission("cubeminiatures.use.sheep")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.sheep.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.devil.remove(player);
                                    this.pikachu.remove(player);
                                    this.panda.remove(player);
                                    this.teddybear.remove(player);
                                    this.zombie.remove(player);
                                    this.dragon.remove(player);
                                    this.ghost.remove(player);
                                    this.koala.remove(player);
                                    this.ender.remove(player);
                                    this.jaketd.remove(player);
                                    this.creeper.remove(player);
                                    this.penguin.remove(player);
                                    this.astronaut.remove(player);
                                    this.sheep.put(player, player);
                                    Sheep.spawn(player);
                        			player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.sheep")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.sheep.containsKey(player)) {
                                	player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.sheep")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // Same sequence for the astronaut map, the cubeminiatures.use.astronaut
                        // node and names.astronaut.
                        if (args[1].equals("astronaut")) {
                            if ((player.hasPermission("cubeminiatures.use.astronaut")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.astronaut.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.devil.remove(player);
                                    this.pikachu.remove(player);
                                    this.panda.remove(player);
                                    this.ghost.remove(player);
                                    this.teddybear.remove(player);
                                    this.zombie.remove(player);
                                    this.dragon.remove(player);
                                    this.koala.remove(player);
                                    this.ender.remove(player);
                                    this.jaketd.remove(player);
                                    this.creeper.remove(player);
                                    this.penguin.remove(player);
                                    this.sheep.remove(player);
                                    this.astronaut.put(player, player);
                                    Astronaut.spawn(player);
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.astronaut")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.astronaut.containsKey(player)) {
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.astronaut")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // Same sequence for the dragon map, the cubeminiatures.use.dragon node and
                        // names.dragon.
                        if (args[1].equals("dragon")) {
                            if ((player.hasPermission("cubeminiatures.use.dragon")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.dragon.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.devil.remove(player);
                                    this.pikachu.remove(player);
                                    this.panda.remove(player);
                                    this.teddybear.remove(player);
                                    this.zombie.remove(player);
                                    this.koala.remove(player);
                                    this.ender.remove(player);
                                    this.ghost.remove(player);
                                    this.jaketd.remove(player);
                                    this.creeper.remove(player);
                                    this.sheep.remove(player);
                                    this.penguin.remove(player);
                                    this.astronaut.remove(player);
                                    this.dragon.put(player, player);
                                    Dragon.spawn(player);
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.dragon")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.dragon.containsKey(player)) {
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.dragon")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // Same sequence for the penguin map, the cubeminiatures.use.penguin node
                        // and names.penguin.
                        if (args[1].equals("penguin")) {
                            if ((player.hasPermission("cubeminiatures.use.penguin")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.penguin.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.devil.remove(player);
                                    this.pikachu.remove(player);
                                    this.panda.remove(player);
                                    this.teddybear.remove(player);
                                    this.zombie.remove(player);
                                    this.ghost.remove(player);
                                    this.koala.remove(player);
                                    this.ender.remove(player);
                                    this.jaketd.remove(player);
                                    this.creeper.remove(player);
                                    this.sheep.remove(player);
                                    this.dragon.remove(player);
                                    this.astronaut.remove(player);
                                    this.penguin.put(player, player);
                                    Penguin.spawn(player);
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.penguin")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.penguin.containsKey(player)) {
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.penguin")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // Same sequence for the alien map. This branch clears the penguin map
                        // first in place of the alien map, and the set of maps it clears is the
                        // same fourteen as in the other branches.
                        if (args[1].equals("alien")) {
                            if ((player.hasPermission("cubeminiatures.use.alien")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.alien.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.penguin.remove(player);
                                    this.devil.remove(player);
                                    this.pikachu.remove(player);
                                    this.panda.remove(player);
                                    this.teddybear.remove(player);
                                    this.zombie.remove(player);
                                    this.koala.remove(player);
                                    this.ghost.remove(player);
                                    this.ender.remove(player);
                                    this.jaketd.remove(player);
                                    this.creeper.remove(player);
                                    this.sheep.remove(player);
                                    this.dragon.remove(player);
                                    this.astronaut.remove(player);
                                    this.alien.put(player, player);
                                    Alien.spawn(player);
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.alien")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.alien.containsKey(player)) {
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.alien")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // Same sequence for the ghost map, the cubeminiatures.use.ghost node and
                        // names.ghost.
                        if (args[1].equals("ghost")) {
                            if ((player.hasPermission("cubeminiatures.use.ghost")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.ghost.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.devil.remove(player);
                                    this.pikachu.remove(player);
                                    this.panda.remove(player);
                                    this.teddybear.remove(player);
                                    this.zombie.remove(player);
                                    this.penguin.remove(player);
                                    this.koala.remove(player);
                                    this.ender.remove(player);
                                    this.jaketd.remove(player);
                                    this.creeper.remove(player);
                                    this.sheep.remove(player);
                                    this.dragon.remove(player);
                                    this.astronaut.remove(player);
                                    this.ghost.put(player, player);
                                    Ghost.spawn(player);
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.ghost")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.ghost.containsKey(player)) {
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.ghost")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                        // Same sequence for the devil map, the last kind handled by get. A new
                        // kind would need its own branch, and a remove call for its map added to
                        // every other branch and to the remove command.
                        if (args[1].equals("devil")) {
                            if ((player.hasPermission("cubeminiatures.use.devil")) || (player.hasPermission("cubeminiatures.*"))) {
                                if (!this.devil.containsKey(player)) {
                                    PetUtils.killPet(player);
                                    this.alien.remove(player);
                                    this.ghost.remove(player);
                                    this.pikachu.remove(player);
                                    this.panda.remove(player);
                                    this.teddybear.remove(player);
                                    this.zombie.remove(player);
                                    this.penguin.remove(player);
                                    this.koala.remove(player);
                                    this.ender.remove(player);
                                    this.jaketd.remove(player);
                                    this.creeper.remove(player);
                                    this.sheep.remove(player);
                                    this.dragon.remove(player);
                                    this.astronaut.remove(player);
                                    this.devil.put(player, player);
                                    Devil.spawn(player);
                                    player.sendMessage(getConfig().getString("messages.general.miniatureSpawned").replace("%miniature%", getInstance().getConfig().getString("names.devil")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                } else if (this.devil.containsKey(player)) {
                                    player.sendMessage(getConfig().getString("messages.general.alreadyMiniature").replace("%miniature%", getInstance().getConfig().getString("names.devil")).replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                                if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                                }
                            }
                        }
                    }
                }

                // The single-argument subcommands form an else-if chain, so an unknown word
                // reaches the invalid-usage reply at the end.
                if (args.length == 1) {
                    if (args[0].equals("remove")) {
                        if ((player.hasPermission("cubeminiatures.remove")) || (player.hasPermission("cubeminiatures.*"))) {
                            // Whether the player has a pet is decided by the pets flag stored in
                            // data.yml, not by the in-memory maps. A player who is still in a map
                            // but whose flag is false or missing gets the noMiniatures reply, and
                            // nothing is cleared.
                            if (playerHasPet(player)) {
                                // This is the same kill-then-clear sequence as in get, except that
                                // the player is left in no map at all.
                                PetUtils.killPet(player);
                                this.alien.remove(player);
                                this.devil.remove(player);
                                this.pikachu.remove(player);
                                this.koala.remove(player);
                                this.ender.remove(player);
                                this.sheep.remove(player);
                                this.ghost.remove(player);
                                this.zombie.remove(player);
                                this.dragon.remove(player);
                                this.panda.remove(player);
                                this.jaketd.remove(player);
                                this.creeper.remove(player);
                                this.penguin.remove(player);
                                this.astronaut.remove(player);
                                this.teddybear.remove(player);
                                PlayerUtils.removePlayer(player);
                                // This reply fills %prefix% from the field directly. That is the
                                // same string as getInstance().prefix once onEnable has run.
                                player.sendMessage(getConfig().getString("messages.general.miniatureRemoved").replace("%player%", player.getName()).replace("%prefix%", prefix).replace("&", "§"));
                            } else {
                                player.sendMessage(getConfig().getString("messages.general.noMiniatures").replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                            }
                        } else {
                            // Unlike the other no-permission replies, this one also replaces
                            // %prefix%.
                            player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("%prefix%", getInstance().prefix).replace("&", "§"));
                            if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                            	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                            }
                        }
                    }
                    else if (args[0].equals("help")) {
                        if ((player.hasPermission("cubeminiatures.help")) || (player.hasPermission("cubeminiatures.*"))) {
                            player.sendMessage(this.prefix + " §6/cm get §e<miniature> §8| §7Spawn a miniature");
                            player.sendMessage(this.prefix + " §6/cm remove §8| §7Remove your current miniature");
                            player.sendMessage(this.prefix + " §6/cm reload §8| §7Reload the plugin configuration");
                            player.sendMessage(this.prefix + " §6/cm menu §8| §7Menu of miniatures");
                            player.sendMessage(this.prefix + " §6/cm list §8| §7List of miniatures");
                        } else {
                            player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                            if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                            	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                            }
                        }
                    }
                    else if (args[0].equals("reload")) {
                        if ((player.hasPermission("cubeminiatures.reload")) || (player.hasPermission("cubeminiatures.*"))) {
                            // The order is config.yml from disk, then the in-memory player data
                            // written to data.yml, then menu.yml reloaded. data.yml itself is not
                            // re-read from disk, so edits made to it by hand while the server runs
                            // are overwritten here. The prefix and the menu's slots are read again
                            // with their files.
                            reloadConfig();
                            // The field holds a converted copy of the prefix, so it has to be
                            // rebuilt after reloadConfig for later messages to use the new text.
                            this.prefix = getConfig().getString("messages.general.prefix").replace("&", "§");
                            // saveData writes whatever data currently holds, so changes made in
                            // memory since the last save reach the disk here.
                            saveData();
                            // mc.reload runs before Menu.loadSlots so that loadSlots sees the
                            // freshly read menu.yml.
                            this.mc.reload();
                            Menu.loadSlots();
                            // In this branch sender and player are the same object, so this
                            // reaches the player who ran the command.
                            sender.sendMessage(this.prefix + " §aConfig reloaded correctly.");
                        } else {
                            player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                            if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                            	Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                            }
                        }
                    }
                    else if (args[0].equals("menu")) {
                    	// The test is inverted compared with the other subcommands. The denial
                    	// runs only when the player has neither the menu node nor the wildcard.
                    	if ((!player.hasPermission("cubeminiatures.menu")) && (!player.hasPermission("cubeminiatures.*"))) {
                    		player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                            if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                            }
                        }
                    	else {
                    		Menu.openMiniatureList(player);
                    		}
                    	}
                    
                    else if (args[0].equals("list")) {
                    	if ((!player.hasPermission("cubeminiatures.list")) && (!player.hasPermission("cubeminiatures.*"))) {
                    		player.sendMessage(getConfig().getString("messages.general.noPermission").replace("%player%", player.getName()).replace("&", "§"));
                            if (getConfig().getBoolean("options.noPermSoundEnabled")) {
                                Integer pitch = getConfig().getInt("options.noPermSoundPitch");
                                player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("options.noPermSound")), 10.0F, pitch);
                            }
                        }
                    	else {
                            // The header and the blank line are sent even when no kind is enabled.
                            player.sendMessage("§7====== §b§lMINIATURE LIST §7======");
                            player.sendMessage("§f");
                            if (getConfig().getBoolean("enabled_miniatures.alien")) {
                                player.sendMessage("§f- §7ALIEN");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.koala")) {
                                player.sendMessage("§f- §7KOALA");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.panda")) {
                                player.sendMessage("§f- §7PANDA");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.sheep")) {
                                player.sendMessage("§f- §7SHEEP");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.ghost")) {
                                player.sendMessage("§f- §7GHOST");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.devil")) {
                                player.sendMessage("§f- §7DEVIL");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.dragon")) {
                                player.sendMessage("§f- §7DRAGON");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.zombie")) {
                                player.sendMessage("§f- §7ZOMBIE");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.pikachu")) {
                                player.sendMessage("§f- §7PIKACHU");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.penguin")) {
                                player.sendMessage("§f- §7PENGUIN");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.creeper")) {
                                player.sendMessage("§f- §7CREEPER");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.ender")) {
                                // The config key is ender, but the label shown is ENDERMAN. In the
                                // same way, jake below is shown as JAKETHEDOG.
                                player.sendMessage("§f- §7ENDERMAN");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.astronaut")) {
                                player.sendMessage("§f- §7ASTRONAUT");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.teddybear")) {
                                player.sendMessage("§f- §7TEDDYBEAR");
                            }
                            if (getConfig().getBoolean("enabled_miniatures.jake")) {
                                player.sendMessage("§f- §7JAKETHEDOG");
                            }
                        }
                    }
                    else {
                        // Reached for any single argument other than the five subcommands above.
                        player.sendMessage(this.prefix + ChatColor.RED + " Invalid usage. Type /cm help for help.");
                    }
                }

            }
        } else {
            sender.sendMessage("ERROR: This command is only executable for players.");
        }
        // true tells Bukkit the command was handled, even when a branch sent nothing.
        return true;
    }
    
    /**
     * Static so it can run before anything else in onEnable. It reaches the plugin only through
     * the instance field, which must already be set.
     */
    public static void CheckVersions() {
        // The test is a substring match on the full server version string returned by
        // Bukkit.getVersion().
        if (Bukkit.getVersion().contains("1.7")) {
    		// The messages go to the server's "Minecraft" logger at SEVERE level, not to this
    		// plugin's own logger.
    		Logger log = Logger.getLogger("Minecraft");
            log.severe("[CubeMiniatures] ==========================================================");
            log.severe("[CubeMiniatures] CubeMiniatures v" + version + " is not compatible with Minecraft 1.7");
            log.severe("[CubeMiniatures] Please downgrade to the version 1.8.8+");
            log.severe("[CubeMiniatures] ==========================================================");
            // Disabling the plugin makes Bukkit call onDisable while mc is still null. onEnable
            // then sees isEnabled() as false and returns.
            Bukkit.getServer().getPluginManager().disablePlugin(instance);
        }
    }

    /**
     * Gives other classes the parsed data.yml. It is null before onEnable loads it, and it holds
     * only what was loaded at startup plus any changes made in memory since.
     */
    public FileConfiguration getDataSource() {
        return data;
    }

    /**
     * Writes the whole in-memory data configuration over data.yml. An IOException is printed and
     * swallowed, so callers get no signal that the write failed.
     */
    public void saveData() {
        try {
            data.save(dataFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The key is players.<uuid>, for example players.123e4567-e89b-12d3-a456-426614174000. The
     * result is true when that lookup yields a non-null string and false when the path is absent.
     */
    public boolean isValidPlayer(Player p) {
        if (getDataSource().getString("players." + p.getUniqueId().toString()) == null)
            return false;
        return true;
    }

    /**
     * The key is players.<uuid>.pet. The UUID is turned into text by string concatenation, which
     * gives the same form as toString in isValidPlayer. getBoolean returns false for a missing key
     * or player, so a player who has never been stored counts as having no pet.
     */
    public boolean playerHasPet(Player p) {
        if (data.getBoolean("players." + p.getUniqueId() + ".pet")) {
            return true;
        }
        return false;
    }
}
