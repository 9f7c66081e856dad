/* Stand-in for ProtocolLib, not the real library: only what CubeMiniatures and the stand-in server call. */
package com.comphenix.protocol;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class ProtocolLibrary {
    private static Server server;
    private static ProtocolManager manager;

    /** One manager for each server that runs, so that a new server starts with no listeners. */
    public static synchronized ProtocolManager getProtocolManager() {
        if (server != Bukkit.getServer()) {
            server = Bukkit.getServer();
            manager = new ProtocolManager();
        }
        return manager;
    }
}
