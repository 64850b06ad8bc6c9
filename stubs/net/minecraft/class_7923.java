// Minecraft stand-in for Registries.
package net.minecraft;

public final class class_7923 {
    public static final class_7923 field_41173 = new class_7923();

    private class_7923() {
    }

    /**
     * Returns a String, where Registry gives an Identifier.
     */
    public String method_10221(class_3611 fluid) {
        return fluid.id();
    }
}
