/* Stand-in for ProtocolLib, not the real library: only what CubeMiniatures and the stand-in server call. */
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

public class ProtocolManager {
    private final List<PacketAdapter> listeners = new ArrayList<PacketAdapter>();

    public void addPacketListener(PacketAdapter listener) {
        listeners.add(listener);
    }

    /** Passes the packet through the listeners of its type; a sound that none cancels is heard. */
    public void sendServerPacket(Player receiver, PacketContainer packet) {
        PacketEvent event = new PacketEvent(packet);
        for (PacketAdapter listener : listeners) {
            if (listener.getSendingTypes().contains(packet.getType())) {
                listener.onPacketSending(event);
            }
        }
        if (!event.isCancelled()) {
            // Here the player gets a chat line, not the packet.
            receiver.sendMessage("<sound " + packet.getStrings().read(0) + ">");
        }
    }
}
