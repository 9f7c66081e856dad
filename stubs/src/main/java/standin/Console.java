/* Stand-in for a Minecraft server's console, not a real server: it plays the server and its players for the plug-ins in plugins/. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Run in a server folder with the Minecraft version as its argument (1.12.2 when left out): it
 * loads and enables each jar in plugins/, then performs one action a line from standard input and
 * prints what players receive ("[Alice] ...") and the console's own output.
 */
public class Console {
    static final String HELP = String.join("\n",
            "join NAME [op | PERMISSION...]   a player joins, as op or holding the listed nodes",
            "chat NAME TEXT                   the player types a chat line or a /command",
            "click NAME SLOT                  the player clicks a slot of the inventory they have open",
            "hold NAME SLOT                   the player holds that hotbar slot",
            "use NAME right|left              the player right- or left-clicks with what they hold",
            "hit NAME ENTITY                  the player hits the entity of that number",
            "rightclick NAME ENTITY           the player right-clicks the entity of that number",
            "die NAME | respawn NAME | quit NAME",
            "move NAME X Y Z                  the player moves there in their world",
            "world NAME WORLD                 the player goes to another world",
            "sound NAME SOUND                 the server sends the player a sound",
            "time TICKS                       time passes",
            "look NAME                        what the player sees",
            "console COMMAND                  the console types a command",
            "stop                             the plug-ins are disabled and the server ends");

    private final Server server;

    public Console(Server server) {
        this.server = server;
    }

    public static void main(String[] args) throws IOException {
        Console console = new Console(new Server(args.length > 0 ? args[0] : "1.12.2", System.out));
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        console.start(jars == null ? new File[0] : jars);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line = in.readLine();
        while (console.perform(line == null ? "stop" : line)) {
            line = in.readLine();
        }
    }

    /** Loads the plug-ins, a jar or a folder of classes each, then enables them. */
    public void start(File... plugins) {
        for (File file : plugins) {
            try {
                server.getPluginManager().loadPlugin(file);
            } catch (Exception e) {
                server.log("SEVERE", "Could not load " + file + ": " + e);
            }
        }
        for (JavaPlugin plugin : server.getPluginManager().getPlugins()) {
            server.getPluginManager().enablePlugin(plugin);
        }
        server.getScheduler().awaitAsyncTasks();
        server.print("Done. Type help for the actions.");
    }

    /** Performs one action; false once the server has stopped. */
    public boolean perform(String line) {
        String[] words = line.trim().split(" +");
        String action = words[0];
        try {
            if (action.isEmpty()) {
                return true;
            } else if (action.equals("stop")) {
                for (JavaPlugin plugin : server.getPluginManager().getPlugins()) {
                    server.getPluginManager().disablePlugin(plugin);
                }
                return false;
            } else if (action.equals("help")) {
                server.print(HELP);
            } else if (action.equals("time")) {
                for (int tick = 0; tick < Integer.parseInt(words[1]); tick++) {
                    server.getScheduler().tick();
                }
            } else if (action.equals("console")) {
                server.dispatchCommand(server.getConsoleSender(), rest(line, 1));
            } else if (action.equals("join")) {
                join(words);
            } else {
                Player player = server.getPlayer(words[1]);
                if (player == null) {
                    server.print("? " + words[1] + " is not online");
                } else {
                    act(player, action, words, line);
                }
            }
        } catch (RuntimeException e) {
            server.print("? " + e + "; type help for the actions");
        }
        server.getScheduler().awaitAsyncTasks();
        return true;
    }

    private void join(String[] words) {
        boolean op = words.length > 2 && words[2].equals("op");
        List<String> nodes = Arrays.asList(words).subList(Math.min(words.length, 2), words.length);
        Player player = new Player(words[1], op, nodes, server.getWorld("world").getSpawnLocation());
        server.addPlayer(player);
        call(new PlayerJoinEvent(player));
    }

    private void act(Player player, String action, String[] words, String line) {
        if (action.equals("chat")) {
            String text = rest(line, 2);
            if (text.startsWith("/")) {
                server.playerCommand(player, text);
            } else {
                for (Player everyone : server.getOnlinePlayers()) {
                    // Plain chat fires no chat event here, unlike a real server, so no listener
                    // can see, change or cancel it.
                    everyone.sendMessage("<" + player.getName() + "> " + text);
                }
            }
        } else if (action.equals("click")) {
            click(player, Integer.parseInt(words[2]));
        } else if (action.equals("hold")) {
            player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
        } else if (action.equals("use")) {
            // Only air clicks are sent, with no item or block in the event, while a real server
            // also reports the held item and any clicked block.
            call(new PlayerInteractEvent(player, words[2].equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR));
        } else if (action.equals("hit")) {
            Entity target = entity(player, words[2]);
            // An uncancelled hit removes the entity at once, whereas a real server fires
            // EntityDamageByEntityEvent for a player's hit and only lowers the entity's health.
            if (call(new EntityDamageEvent(target))) {
                target.remove();
                server.print("* #" + words[2] + " dies");
            } else {
                server.print("* the hit is cancelled");
            }
        } else if (action.equals("rightclick")) {
            ArmorStand stand = (ArmorStand) entity(player, words[2]);
            if (!call(new PlayerArmorStandManipulateEvent(player, stand))) {
                server.print("* the right-click is cancelled");
            } else if (stand.getHelmet() != null) {
                // The helmet goes to the first empty slot of the player's inventory rather than
                // into their hand as on a real server.
                player.getInventory().addItem(stand.getHelmet());
                stand.setHelmet(null);
                server.print("* " + player.getName() + " took the helmet of #" + words[2]);
            }
        } else if (action.equals("die")) {
            // Only the event fires: the player keeps their inventory and place and nothing drops,
            // unlike a real death.
            call(new PlayerDeathEvent(player));
        } else if (action.equals("respawn")) {
            call(new PlayerRespawnEvent(player));
            // The player always returns to the spawn of the world they are in, while a real
            // respawn event lets listeners choose the place, which this one cannot.
            player.teleport(player.getWorld().getSpawnLocation());
        } else if (action.equals("quit")) {
            call(new PlayerQuitEvent(player));
            server.removePlayer(player);
        } else if (action.equals("move")) {
            player.teleport(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
        } else if (action.equals("world")) {
            org.bukkit.World from = player.getWorld();
            player.teleport(server.getWorld(words[2]).getSpawnLocation());
            call(new PlayerChangedWorldEvent(player, from));
        } else if (action.equals("sound")) {
            player.playSound(player.getLocation(), Sound.valueOf(words[2]), 1, 1);
        } else if (action.equals("look")) {
            look(player);
        } else {
            server.print("? unknown action " + action + "; type help for the actions");
        }
    }

    /** An uncancelled click takes the item out of the open inventory. */
    private void click(Player player, int slot) {
        Inventory open = player.getOpenInventory();
        if (open == null) {
            server.print("? " + player.getName() + " has no inventory open");
        } else if (!call(new InventoryClickEvent(player, open, slot))) {
            server.print("* the click is cancelled");
        } else if (slot < open.getSize() && open.getItem(slot) != null) {
            // The item moves straight into the player's own inventory rather than onto the cursor
            // as on a real server, and slots past the open inventory's size change nothing.
            player.getInventory().addItem(open.getItem(slot));
            server.print("* " + player.getName() + " took " + describe(open.getItem(slot)));
            open.setItem(slot, null);
        }
    }

    private void look(Player player) {
        server.print("== " + player.getName() + " at " + player.getLocation());
        Inventory open = player.getOpenInventory();
        if (open != null) {
            server.print("open: " + open.getTitle() + " (" + open.getSize() + " slots)");
            items(open);
        }
        server.print("inventory:");
        items(player.getInventory());
        server.print("entities in " + player.getWorld().getName() + ":");
        for (Entity entity : player.getWorld().getEntities()) {
            String text = "  #" + entity.getEntityId() + " " + entity.getType() + " \"" + entity.getName() + "\" at " + entity.getLocation();
            if (entity instanceof Pig) {
                text += (((Pig) entity).isAdult() ? "" : " baby") + " " + ((Pig) entity).getActivePotionEffects();
            }
            if (entity instanceof ArmorStand) {
                text += (((ArmorStand) entity).isSmall() ? " small" : "") + " head " + describe(((ArmorStand) entity).getHelmet());
            }
            server.print(text + (entity.getPassenger() == null ? "" : " carrying #" + entity.getPassenger().getEntityId()));
        }
    }

    private void items(Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                server.print("  " + slot + ": " + describe(inventory.getItem(slot)));
            }
        }
    }

    /** The item's type and durability, name, lore and, for a head, its texture's address. */
    static String describe(ItemStack item) {
        if (item == null) {
            return "nothing";
        }
        ItemMeta meta = item.getItemMeta();
        String text = item.getType() + ":" + item.getDurability();
        text += meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"";
        text += meta.getLore() == null ? "" : " lore " + meta.getLore();
        if (meta instanceof SkullMeta && ((SkullMeta) meta).getProfile() != null) {
            String textures = ((SkullMeta) meta).getProfile().getProperties().get("textures").getValue();
            Matcher url = Pattern.compile("\"url\"\\s*:\\s*\"([^\"]*)\"").matcher(new String(Base64.getDecoder().decode(textures), StandardCharsets.UTF_8));
            text += " texture " + (url.find() ? url.group(1) : "?");
        }
        return text;
    }

    private Entity entity(Player player, String number) {
        for (Entity entity : player.getWorld().getEntities()) {
            if (String.valueOf(entity.getEntityId()).equals(number)) {
                return entity;
            }
        }
        throw new IllegalArgumentException("no entity #" + number + " in " + player.getWorld().getName());
    }

    /** Hands the event on; true when no listener cancelled it. */
    private boolean call(Event event) {
        server.getPluginManager().callEvent(event);
        return !event.isCancelled();
    }

    private static String rest(String line, int skip) {
        String[] parts = line.trim().split(" +", skip + 1);
        return parts.length > skip ? parts[skip] : "";
    }
}
