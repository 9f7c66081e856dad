/* Stand-in for Mojang's authlib, not the real library: only what CubeMiniatures and the stand-in server call. */
package com.mojang.authlib.properties;

import java.util.HashMap;

/** A profile's properties by name; the real one keeps several under a name, which no caller needs. */
public class PropertyMap extends HashMap<String, Property> {
}
