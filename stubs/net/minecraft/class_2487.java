// Minecraft stand-in for NbtCompound.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
    /**
     * Shallow copy, unlike NbtCompound's deep copy.
     */
    public class_2487 method_10553() {
        return (class_2487) clone();
    }
}
