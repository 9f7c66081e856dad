/* Stand-in for the Bukkit API of a Minecraft 1.8-1.12 server, not the real one: only what CubeMiniatures and the console call. */
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

/** As on a real 1.8-1.12 server, a head's texture lives in the private field "profile". */
public class SkullMeta extends ItemMeta {
    private GameProfile profile;

    /** For the console's look: the profile that gives the head its texture, or null. */
    public GameProfile getProfile() {
        // Bukkit's SkullMeta has no public getter for the profile.
        return profile;
    }
}
