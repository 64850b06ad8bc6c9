// Minecraft stand-in for BlockState.
package net.minecraft;

public record class_2680(class_2248 method_26204, boolean method_31709, class_3610 method_26227) {
}
