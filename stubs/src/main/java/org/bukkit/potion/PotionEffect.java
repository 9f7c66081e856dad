/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;

    /**
     * The amplifier is ignored here; Bukkit's keeps it.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return type.getName() + " for " + (duration == Integer.MAX_VALUE ? "ever" : duration + " ticks");
    }
}
