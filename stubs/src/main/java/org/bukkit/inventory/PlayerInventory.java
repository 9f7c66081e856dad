/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    private int heldItemSlot;

    public PlayerInventory() {
        super(36, "container.inventory");
    }

    public ItemStack getItemInHand() {
        return getItem(heldItemSlot);
    }

    public void setHeldItemSlot(int slot) {
        // Bukkit rejects slots outside 0-8; this stub takes any slot.
        heldItemSlot = slot;
    }
}
