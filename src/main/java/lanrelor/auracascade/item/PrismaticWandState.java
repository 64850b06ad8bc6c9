/*
 * Records that the wand passes between copy and paste: a selected box, the cost of one item, saved
 * block-entity NBT, and a copied block with its offset, raw state id, fluid id, costs and optional
 * block-entity data.
 */
package lanrelor.auracascade.item;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;

final class PrismaticWandState {
    private PrismaticWandState() {
    }

    record Selection(class_2338 min, class_2338 max) {
    }

    record ClipboardMaterial(class_1792 item, int count) {
        boolean matches(class_1799 stack) {
            return stack.method_7909() == item;
        }
    }

    record ClipboardBlockEntityData(class_2487 nbt) {
    }

    record ClipboardBlock(int dx, int dy, int dz, int stateId, String fluid, List<ClipboardMaterial> materials, ClipboardBlockEntityData blockEntityData) {
    }
}
