/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/** A click in the inventory a player has open; raw slots below the top inventory's size are in it. */
public class InventoryClickEvent extends Event {
    private final Player who;
    private final Inventory top;
    private final int rawSlot;

    /**
     * Bukkit's also gives the click type and the clicked item; this one has only the raw slot.
     */
    public InventoryClickEvent(Player who, Inventory top, int rawSlot) {
        this.who = who;
        this.top = top;
        this.rawSlot = rawSlot;
    }

    public Player getWhoClicked() {
        return who;
    }

    public Inventory getInventory() {
        return top;
    }

    public int getRawSlot() {
        return rawSlot;
    }
}
