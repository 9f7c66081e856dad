/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** The running server: its version, worlds, online players and plug-ins. Its output is one stream. */
public class Server {
    private final String minecraftVersion;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, World> worlds = new LinkedHashMap<String, World>();
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private int lastEntityId;
    /** Held here, as the logging system keeps loggers only while someone does. */
    private final Logger logger = Logger.getLogger("Minecraft");

    public Server(String minecraftVersion, PrintStream out) {
        this.minecraftVersion = minecraftVersion;
        this.out = out;
        Bukkit.setServer(this);
        logger.setUseParentHandlers(false);
        for (Handler handler : logger.getHandlers()) {
            logger.removeHandler(handler);
        }
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                log(record.getLevel().getName(), record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    /** Like a real server's: "... (MC: 1.8.8)". */
    public String getVersion() {
        return "git-StandIn (MC: " + minecraftVersion + ")";
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<Player>(players.values());
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public void addPlayer(Player player) {
        players.put(player.getName(), player);
    }

    public void removePlayer(Player player) {
        players.remove(player.getName());
    }

    /** The world of that name, made when first asked for. */
    public World getWorld(String name) {
        // In this stub an unknown name creates a new world, unlike Bukkit, whose getWorld returns
        // null for a world that is not loaded.
        if (!worlds.containsKey(name)) {
            worlds.put(name, new World(name));
        }
        return worlds.get(name);
    }

    public Inventory createInventory(Object holder, int size, String title) {
        // The holder argument is dropped in this stub, unlike Bukkit, which keeps it as the
        // inventory's holder.
        return new Inventory(size, title);
    }

    public int nextEntityId() {
        return ++lastEntityId;
    }

    public void print(String line) {
        out.println(line);
    }

    public void log(String level, String message) {
        print("[" + level + "] " + message);
    }

    /** A command a player types goes through PlayerCommandPreprocessEvent first. */
    public boolean playerCommand(Player player, String message) {
        pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, message));
        return dispatchCommand(player, message.substring(1));
    }

    /** Runs the enabled plug-in command whose name or alias is the first word. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        String label = words[0].toLowerCase();
        // Only the commands that enabled plug-ins declare in their descriptions are searched; this
        // stub has no built-in server commands such as help, unlike Bukkit.
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            Object commands = plugin.getDescription().get("commands");
            if (!plugin.isEnabled() || !(commands instanceof Map)) {
                continue;
            }
            for (Map.Entry<?, ?> command : ((Map<?, ?>) commands).entrySet()) {
                Object aliases = command.getValue() instanceof Map ? ((Map<?, ?>) command.getValue()).get("aliases") : null;
                List<?> names = aliases instanceof List ? (List<?>) aliases : Arrays.asList(aliases);
                if (label.equals(command.getKey()) || names.contains(label)) {
                    try {
                        // false sends the command's usage, which is "/<name>" when plugin.yml sets none
                        if (!plugin.onCommand(sender, new Command(String.valueOf(command.getKey())), label, Arrays.copyOfRange(words, 1, words.length))) {
                            sender.sendMessage("/" + command.getKey());
                        }
                    } catch (RuntimeException e) {
                        sender.sendMessage("An internal error occurred while attempting to perform this command");
                        PluginManager.report("Unhandled exception executing command '" + label + "' in plugin " + plugin.getName(), e);
                    }
                    return true;
                }
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }
}
