/* Stand-in for Mojang's authlib, not the real library: only what CubeMiniatures and the stand-in server call. */
package com.mojang.authlib.properties;

public class Property {
    private final String value;

    /**
     * The name is dropped here, unlike in authlib's Property.
     */
    public Property(String name, String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
