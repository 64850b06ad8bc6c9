// Minecraft stand-in for FluidState.
package net.minecraft;

public record class_3610(class_3611 method_15772, boolean method_15771) {
    public boolean method_15769() {
        return method_15772 == null;
    }
}
