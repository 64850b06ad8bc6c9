// Minecraft stand-in for SimpleInventory.
package net.minecraft;

public record class_1277(class_1799... stacks) implements class_1263 {
    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    /**
     * Stores without count cap, unlike SimpleInventory.
     */
    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }
}
