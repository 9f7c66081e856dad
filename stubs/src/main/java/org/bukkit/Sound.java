/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit;

/** Each sound with the name its packet carries: 1.8 names for the first two, 1.9-1.12 names for the others. */
public enum Sound {
    ANVIL_USE("random.anvil_use"), PIG_IDLE("mob.pig.say"),
    BLOCK_ANVIL_USE("block.anvil.use"), ENTITY_PIG_AMBIENT("entity.pig.ambient");

    private final String packetName;

    Sound(String packetName) {
        this.packetName = packetName;
    }

    public String getPacketName() {
        return packetName;
    }
}
