/* Stand-in for ProtocolLib, not the real library: only what CubeMiniatures and the stand-in server call. */
package com.comphenix.protocol.events;

public enum ListenerPriority {
    NORMAL
}
