/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
    /**
     * Bukkit's has setRespawnLocation; this one carries no location.
     */
    public PlayerRespawnEvent(Player player) {
        super(player);
    }
}
