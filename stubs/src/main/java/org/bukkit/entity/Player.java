/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

/** An online player. Like a real server's players, two objects for the same player are equal. */
public class Player extends Entity implements CommandSender {
    private final String name;
    private final UUID uuid;
    private final boolean op;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory openInventory;

    public Player(String name, boolean op, Collection<String> permissions, Location location) {
        super(EntityType.PLAYER);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.op = op;
        this.permissions = new HashSet<String>(permissions);
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + message);
    }

    /** An op holds every permission, anyone else the nodes they joined with. */
    public boolean hasPermission(String node) {
        // Here an op holds every node; in Bukkit an op lacks a node whose default is false.
        return op || permissions.contains(node);
    }

    /** The sound goes out as a named sound packet, which the packet listeners may cancel. */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.NAMED_SOUND_EFFECT);
        packet.getStrings().write(0, sound.getPacketName());
        ProtocolLibrary.getProtocolManager().sendServerPacket(this, packet);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    public boolean performCommand(String command) {
        return Bukkit.getServer().playerCommand(this, "/" + command);
    }

    @Override
    public boolean teleport(Location to) {
        location = to;
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Player && ((Player) other).uuid.equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }
}
