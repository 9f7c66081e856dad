/* Stand-in for ProtocolLib, not the real library: only what CubeMiniatures and the stand-in server call. */
package com.comphenix.protocol.events;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

import com.comphenix.protocol.PacketType;

public abstract class PacketAdapter {
    private final List<PacketType> types;

    /**
     * The plugin and priority are ignored here, unlike in ProtocolLib.
     */
    public PacketAdapter(JavaPlugin plugin, ListenerPriority priority, PacketType... types) {
        this.types = Arrays.asList(types);
    }

    public List<PacketType> getSendingTypes() {
        return types;
    }

    public void onPacketSending(PacketEvent event) {
    }
}
