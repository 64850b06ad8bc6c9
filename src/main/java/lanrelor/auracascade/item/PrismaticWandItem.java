/*
 * Static helpers behind the wand's block clipboard. They decide whether a block state may be
 * copied, save a block entity's NBT and later write it back, list the items that one copied block
 * costs, and add those costs up across a whole clipboard. Each result is built from the
 * PrismaticWandState records, and no state is kept between calls.
 */
package lanrelor.auracascade.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3610;
import net.minecraft.class_7225;

final class PrismaticWandItem {
    private PrismaticWandItem() {
    }

    static boolean supportsClipboardCopy(class_2680 state) {
        // A hardness below zero marks an unbreakable block, so that state is refused. Hardness 1.5
        // passes and -1 fails.
        return state.method_26204().method_36555() >= 0;
    }

    static PrismaticWandState.ClipboardBlockEntityData clipboardBlockEntityData(class_2586 blockEntity, class_7225.class_7874 registries) {
        // A null block entity gives null data, which applyClipboardBlockEntityData then treats as
        // nothing to restore.
        return blockEntity == null ? null : new PrismaticWandState.ClipboardBlockEntityData(blockEntity.method_38244(registries));
    }

    static void applyClipboardBlockEntityData(class_2586 blockEntity, PrismaticWandState.ClipboardBlockEntityData data, class_7225.class_7874 registries) {
        // If either argument is null the write is skipped, so pasting a block that has no saved
        // data leaves the target's block entity unchanged.
        if (blockEntity != null && data != null) {
            blockEntity.method_58690(data.nbt(), registries);
        }
    }

    /**
     * Each base stack becomes an item and count. One bucket of the fluid is added only when the
     * fluid state is a source. Base stacks of two kelp over a water source give kelp×2 and
     * bucket×1.
     */
    static List<PrismaticWandState.ClipboardMaterial> clipboardMaterialsForState(class_3610 fluidState, List<class_1799> baseMaterials, PrismaticWandState.ClipboardBlockEntityData blockEntityData) {
        ArrayList<PrismaticWandState.ClipboardMaterial> materials = new ArrayList<>();
        for (class_1799 stack : baseMaterials) {
            materials.add(new PrismaticWandState.ClipboardMaterial(stack.method_7909(), stack.method_7947()));
        }
        if (fluidState.method_15771()) {
            materials.add(new PrismaticWandState.ClipboardMaterial(fluidState.method_15772().method_15774(), 1));
        }
        return materials;
    }

    /**
     * merge adds the counts for each item across every block. The LinkedHashMap keeps items in the
     * order they first appear, so stone×1, kelp×2 and stone×1 give stone×2 then kelp×2.
     */
    static List<PrismaticWandState.ClipboardMaterial> requiredClipboardItems(List<PrismaticWandState.ClipboardBlock> blocks) {
        LinkedHashMap<class_1792, Integer> counts = new LinkedHashMap<>();
        for (PrismaticWandState.ClipboardBlock block : blocks) {
            for (PrismaticWandState.ClipboardMaterial material : block.materials()) {
                counts.merge(material.item(), material.count(), Integer::sum);
            }
        }
        ArrayList<PrismaticWandState.ClipboardMaterial> required = new ArrayList<>();
        counts.forEach((item, count) -> required.add(new PrismaticWandState.ClipboardMaterial(item, count)));
        return required;
    }
}
