/* Stand-in for ProtocolLib, not the real library: only what CubeMiniatures and the stand-in server call. */
package com.comphenix.protocol.reflect;

import java.util.HashMap;
import java.util.Map;

/** The packet's fields of one type, by index. */
public class StructureModifier<T> {
    private final Map<Integer, T> fields = new HashMap<Integer, T>();

    public T read(int index) {
        // An unwritten index gives null here; ProtocolLib reads the packet's own field.
        return fields.get(index);
    }

    public StructureModifier<T> write(int index, T value) {
        fields.put(index, value);
        return this;
    }
}
