/*
 * Copies a box of blocks into clipboard entries whose offsets are taken from the selection's
 * minimum corner, and pastes those entries back at an anchor position. Unless instabuild is set,
 * pasting first charges the needed items from an inventory. All world reads and writes go through
 * WorldAccess, and live wraps a real class_1937 in it. copySelection builds each entry through
 * clipboardBlock. pasteClipboard checks the items, then consumes them, then calls placeClipboard,
 * which sets each state and then reapplies any saved block entity data.
 */
package lanrelor.auracascade.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

final class PrismaticWandClipboardRuntime {
    /**
     * Caps how many entries one copy can hold. The cap is tested in all three loop conditions, so
     * the scan stops as soon as it is reached. Only entries actually added count toward it.
     */
    private static final int BLOCK_LIMIT = 512;

    private PrismaticWandClipboardRuntime() {
    }

    static List<PrismaticWandState.ClipboardBlock> copySelection(WorldAccess world, PrismaticWandState.Selection selection) {
        class_2338 min = selection.min();
        class_2338 max = selection.max();
        ArrayList<PrismaticWandState.ClipboardBlock> blocks = new ArrayList<>();
        // The scan runs x outermost, then y, then z, so a truncated copy keeps the earliest
        // positions in that order. For example, in a 10x10x10 box of copyable blocks, the 512
        // entries kept are all of x 0 to 4 (500), then x 5 with y 0 (10), then x 5, y 1, z 0 and 1
        // (2).
        for (int x = min.method_10263(); x <= max.method_10263() && blocks.size() < BLOCK_LIMIT; x++) {
            for (int y = min.method_10264(); y <= max.method_10264() && blocks.size() < BLOCK_LIMIT; y++) {
                for (int z = min.method_10260(); z <= max.method_10260() && blocks.size() < BLOCK_LIMIT; z++) {
                    class_2338 currentPos = new class_2338(x, y, z);
                    class_2680 state = world.getBlockState(currentPos);
                    if (PrismaticWandItem.supportsClipboardCopy(state)) {
                        PrismaticWandState.ClipboardBlock block = clipboardBlock(world, min, currentPos, state);
                        // A block with no materials is skipped, so nothing would be charged for it
                        // on paste; it also does not use up the limit.
                        if (!block.materials().isEmpty()) {
                            blocks.add(block);
                        }
                    }
                }
            }
        }
        return blocks;
    }

    static boolean pasteClipboard(WorldAccess world, class_2338 anchor, List<PrismaticWandState.ClipboardBlock> blocks, class_1263 inventory, boolean instabuild) {
        // With instabuild, no items are checked or taken and the blocks are placed at no cost.
        if (!instabuild) {
            List<PrismaticWandState.ClipboardMaterial> requiredItems = PrismaticWandItem.requiredClipboardItems(blocks);
            // Every material is checked before any is consumed, so a shortfall returns false with
            // the inventory unchanged and nothing placed.
            if (!hasInventoryItems(inventory, requiredItems)) {
                return false;
            }
            consumeInventoryItems(inventory, requiredItems);
        }
        placeClipboard(world, anchor, blocks);
        return true;
    }

    /**
     * Each method forwards to the wrapped world. Materials go to the static helper, which can fall
     * back to block drops on a server world instead of using the interface default.
     */
    static WorldAccess live(class_1937 world) {
        return new WorldAccess() {
            @Override
            public class_2680 getBlockState(class_2338 pos) {
                return world.method_8320(pos);
            }

            @Override
            public class_2586 getBlockEntity(class_2338 pos) {
                return world.method_8321(pos);
            }

            @Override
            public void setBlockAndUpdate(class_2338 pos, class_2680 state) {
                world.method_8501(pos, state);
            }

            @Override
            public class_7225.class_7874 registryAccess() {
                return world.method_30349();
            }

            @Override
            public List<class_1799> clipboardBaseMaterials(class_2338 pos, class_2680 state, class_2586 blockEntity) {
                return PrismaticWandClipboardRuntime.clipboardBaseMaterials(world, pos, state, blockEntity);
            }
        };
    }

    interface WorldAccess {
        class_2680 getBlockState(class_2338 pos);

        class_2586 getBlockEntity(class_2338 pos);

        void setBlockAndUpdate(class_2338 pos, class_2680 state);

        class_7225.class_7874 registryAccess();

        /**
         * The default gives the block's item form as a single stack. When that item is
         * class_1802.field_8162, it gives an empty list, which makes copySelection drop the block.
         */
        default List<class_1799> clipboardBaseMaterials(class_2338 pos, class_2680 state, class_2586 blockEntity) {
            class_1792 item = state.method_26204().method_8389();
            if (item == class_1802.field_8162) {
                return List.of();
            }
            return List.of(new class_1799(item));
        }
    }

    private static PrismaticWandState.ClipboardBlock clipboardBlock(WorldAccess world, class_2338 origin, class_2338 currentPos, class_2680 state) {
        // The block entity is looked up only when the state reports that it has one; otherwise
        // null is passed on to the data and material helpers.
        class_2586 blockEntity = state.method_31709() ? world.getBlockEntity(currentPos) : null;
        class_3610 fluidState = state.method_26227();
        PrismaticWandState.ClipboardBlockEntityData blockEntityData = PrismaticWandItem.clipboardBlockEntityData(blockEntity, world.registryAccess());
        List<PrismaticWandState.ClipboardMaterial> materials = PrismaticWandItem.clipboardMaterialsForState(
                fluidState,
                world.clipboardBaseMaterials(currentPos, state, blockEntity),
                blockEntityData
        );
        // Offsets are relative to the origin. For example, origin (10, 64, -3) and position (12,
        // 65, -3) give (2, 1, 0). The state is stored as an integer id that placeClipboard decodes
        // with method_9531. The fluid id is an empty string when the fluid state is empty, and
        // otherwise the fluid's registry id as a string.
        return new PrismaticWandState.ClipboardBlock(
                currentPos.method_10263() - origin.method_10263(),
                currentPos.method_10264() - origin.method_10264(),
                currentPos.method_10260() - origin.method_10260(),
                class_2248.method_9507(state),
                fluidState.method_15769() ? "" : class_7923.field_41173.method_10221(fluidState.method_15772()).toString(),
                materials,
                blockEntityData
        );
    }

    private static List<class_1799> clipboardBaseMaterials(class_1937 world, class_2338 pos, class_2680 state, class_2586 blockEntity) {
        ArrayList<class_1799> materials = new ArrayList<>();
        class_1792 item = state.method_26204().method_8389();
        if (item != class_1802.field_8162) {
            materials.add(new class_1799(item));
            return materials;
        }

        // Blocks without an item form fall back to their drops on the server
        if (world instanceof class_3218 serverLevel) {
            // Drops are only used on a server world. Elsewhere, a block with no item form gets an
            // empty list and is not copied.
            for (class_1799 drop : class_2248.method_9562(state, serverLevel, pos, blockEntity)) {
                if (!drop.method_7960()) {
                    materials.add(drop.method_7972());
                }
            }
        }
        return materials;
    }

    /**
     * For each material, the counts of all matching stacks in every slot are added up. For
     * example, needing 5 with matching stacks of 3 and 4 gives 7, so the check passes.
     */
    private static boolean hasInventoryItems(class_1263 inventory, List<PrismaticWandState.ClipboardMaterial> required) {
        for (PrismaticWandState.ClipboardMaterial material : required) {
            int available = 0;
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                class_1799 stack = inventory.method_5438(slot);
                if (material.matches(stack)) {
                    available += stack.method_7947();
                }
            }
            if (available < material.count()) {
                return false;
            }
        }
        return true;
    }

    private static void consumeInventoryItems(class_1263 inventory, List<PrismaticWandState.ClipboardMaterial> required) {
        for (PrismaticWandState.ClipboardMaterial material : required) {
            int remaining = material.count();
            // Slots are drained in index order until the requirement is met. For example, needing
            // 5 from stacks of 3 and 4 empties the first stack and leaves 2 in the second.
            for (int slot = 0; slot < inventory.method_5439() && remaining > 0; slot++) {
                class_1799 stack = inventory.method_5438(slot);
                if (material.matches(stack)) {
                    int consumed = Math.min(remaining, stack.method_7947());
                    stack.method_7934(consumed);
                    if (stack.method_7960()) {
                        // A stack that has been emptied is replaced in its slot by
                        // class_1799.field_8037.
                        inventory.method_5447(slot, class_1799.field_8037);
                    }
                    remaining -= consumed;
                }
            }
        }
    }

    /**
     * Blocks are placed in list order, which is copy order.
     */
    private static void placeClipboard(WorldAccess world, class_2338 anchor, List<PrismaticWandState.ClipboardBlock> blocks) {
        for (PrismaticWandState.ClipboardBlock block : blocks) {
            class_2680 state = class_2248.method_9531(block.stateId());
            class_2338 placePos = anchor.method_10069(block.dx(), block.dy(), block.dz());
            world.setBlockAndUpdate(placePos, state);
            // The saved data is applied only after the state is set, because the block entity at
            // the new position is fetched after placement.
            PrismaticWandItem.applyClipboardBlockEntityData(world.getBlockEntity(placePos), block.blockEntityData(), world.registryAccess());
        }
    }
}
