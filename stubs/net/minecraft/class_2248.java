// Minecraft stand-in for Block.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_2248(class_1792 method_8389, float method_36555, List<class_1799> drops) {
    private static final List<class_2680> STATES = new ArrayList<>();

    /**
     * Ids are assigned on first lookup, unlike Block's fixed registry.
     */
    public static int method_9507(class_2680 state) {
        if (!STATES.contains(state)) {
            STATES.add(state);
        }
        return STATES.indexOf(state);
    }

    public static class_2680 method_9531(int id) {
        return STATES.get(id);
    }

    public static List<class_1799> method_9562(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity) {
        return state.method_26204().drops();
    }
}
