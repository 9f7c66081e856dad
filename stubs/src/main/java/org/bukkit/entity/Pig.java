/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffect;

public class Pig extends Entity {
    private boolean baby;
    private final List<PotionEffect> effects = new ArrayList<PotionEffect>();

    public Pig() {
        super(EntityType.PIG);
    }

    public boolean isAdult() {
        return !baby;
    }

    public void setBaby() {
        baby = true;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return effects.add(effect);
    }

    public List<PotionEffect> getActivePotionEffects() {
        return effects;
    }
}
