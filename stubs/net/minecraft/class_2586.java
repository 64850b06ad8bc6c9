// Minecraft stand-in for BlockEntity.
package net.minecraft;

public class class_2586 {
    public class_2487 nbt = new class_2487();

    public class_2487 method_38244(class_7225.class_7874 registries) {
        return nbt.method_10553();
    }

    public void method_58690(class_2487 nbt, class_7225.class_7874 registries) {
        this.nbt = nbt.method_10553();
    }
}
