/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit;

public enum Material {
    AIR, BARRIER, SKULL_ITEM, NETHER_STAR;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
