// Minecraft stand-in for Fluid.
package net.minecraft;

public record class_3611(String id, class_1792 method_15774) {
}
