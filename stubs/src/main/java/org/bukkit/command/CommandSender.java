/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
