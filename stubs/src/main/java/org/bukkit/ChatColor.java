/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
