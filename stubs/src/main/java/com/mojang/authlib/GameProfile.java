/* Stand-in for Mojang's authlib, not the real library: only what CubeMiniatures and the stand-in server call. */
package com.mojang.authlib;

import java.util.UUID;

import com.mojang.authlib.properties.PropertyMap;

public class GameProfile {
    private final PropertyMap properties = new PropertyMap();

    /**
     * The id and name are dropped, unlike in authlib, which keeps both.
     */
    public GameProfile(UUID id, String name) {
    }

    public PropertyMap getProperties() {
        return properties;
    }
}
