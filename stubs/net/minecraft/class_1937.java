// Minecraft stand-in for World.
package net.minecraft;

import java.util.HashMap;
import java.util.List;

public class class_1937 {
    private static final class_2680 AIR = new class_2680(new class_2248(class_1802.field_8162, 0, List.of()), false, new class_3610(null, false));
    private final HashMap<class_2338, class_2680> states = new HashMap<>();
    private final HashMap<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, AIR);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Always returns true and puts a blank block entity, unlike World.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        states.put(pos, state);
        blockEntities.put(pos, state.method_31709() ? new class_2586() : null);
        return true;
    }

    public class_7225.class_7874 method_30349() {
        return new class_7225.class_7874() {
        };
    }
}
