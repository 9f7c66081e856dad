/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final EntityType type;
    private final int id = Bukkit.getServer().nextEntityId();
    protected Location location;
    private String customName;
    private Entity passenger;
    private boolean dead;

    public Entity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public int getEntityId() {
        return id;
    }

    /** The custom name when one is set, as on a real server, else the type's name. */
    public String getName() {
        return customName != null ? customName : type.name();
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** Like a real server, an entity that carries another cannot be teleported. */
    public boolean teleport(Location to) {
        if (passenger != null || dead) {
            return false;
        }
        if (location != null) {
            location.getWorld().getEntities().remove(this);
        }
        to.getWorld().getEntities().add(this);
        location = to;
        return true;
    }

    public Entity getPassenger() {
        return passenger;
    }

    public boolean setPassenger(Entity entity) {
        passenger = entity;
        return true;
    }

    public boolean eject() {
        passenger = null;
        return true;
    }

    public boolean isDead() {
        return dead;
    }

    public void remove() {
        dead = true;
        location.getWorld().getEntities().remove(this);
    }
}
