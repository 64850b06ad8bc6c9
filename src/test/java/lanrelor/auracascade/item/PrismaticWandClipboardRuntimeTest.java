/*
 * Runs clipboard copy and paste against the stub world and inventory. Every copy uses a selection
 * whose min corner is (-1,-2,-3), so a block at (x,y,z) is stored at offset (x+1,y+2,z+3). Every
 * paste is made at (x,0,0), which puts each block at that origin plus its offset. The tests check
 * the offsets, the cost of each block, the 512-block cap, and how paste takes items across
 * inventory slots or, with instabuild, takes none.
 */
package lanrelor.auracascade.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import lanrelor.auracascade.item.PrismaticWandState.ClipboardBlock;
import lanrelor.auracascade.item.PrismaticWandState.ClipboardMaterial;
import net.minecraft.class_1277;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import org.junit.Test;

public class PrismaticWandClipboardRuntimeTest {
    private final class_1792 stoneItem = new class_1792();
    /**
     * Stone has hardness 1.5, no drops, no block entity and an empty fluid state, so its only cost
     * is one of its item.
     */
    private final class_2680 stone = new class_2680(new class_2248(stoneItem, 1.5F, List.of()), false, new class_3610(null, false));
    private final class_3218 world = new class_3218();

    /**
     * Selects from (-1,-2,-3) to (maxX,1,1), so each stored offset equals the block position plus
     * (1,2,3).
     */
    private static List<ClipboardBlock> copy(class_1937 world, int maxX) {
        return PrismaticWandClipboardRuntime.copySelection(PrismaticWandClipboardRuntime.live(world), new PrismaticWandState.Selection(new class_2338(-1, -2, -3), new class_2338(maxX, 1, 1)));
    }

    /**
     * Always pastes into the field world, even when the blocks were copied from another world.
     */
    private boolean paste(List<ClipboardBlock> blocks, int x, class_1277 inventory, boolean instabuild) {
        return PrismaticWandClipboardRuntime.pasteClipboard(PrismaticWandClipboardRuntime.live(world), new class_2338(x, 0, 0), blocks, inventory, instabuild);
    }

    @Test
    public void copyKeepsBreakableBlocksAtTheirOffsetsFromMinWithTheirCost() {
        class_1792 kelpItem = new class_1792();
        class_1792 bucket = new class_1792();
        // No item form, water source
        class_2680 kelp = new class_2680(new class_2248(class_1802.field_8162, 0, List.of(new class_1799(kelpItem, 2))), false, new class_3610(new class_3611("minecraft:water", bucket), true));
        world.method_8501(new class_2338(0, 0, 0), kelp);
        world.method_8501(new class_2338(1, 0, 0), stone);
        // Hardness -1 makes this block unbreakable, so copy leaves it out and only two blocks come
        // back.
        world.method_8501(new class_2338(2, 0, 0), new class_2680(new class_2248(new class_1792(), -1, List.of()), false, new class_3610(null, false)));
        // Kelp at (0,0,0) is stored at (1,2,3) and costs its two drops plus one bucket for the
        // water source. Stone at (1,0,0) is stored at (2,2,3) with fluid id "" and costs one
        // stone.
        assertEquals(List.of(
                new ClipboardBlock(1, 2, 3, class_2248.method_9507(kelp), "minecraft:water", List.of(new ClipboardMaterial(kelpItem, 2), new ClipboardMaterial(bucket, 1)), null),
                new ClipboardBlock(2, 2, 3, class_2248.method_9507(stone), "", List.of(new ClipboardMaterial(stoneItem, 1)), null)
        ), copy(world, 2));
        // When copied from a plain class_1937 rather than a class_3218, kelp is charged only its
        // bucket, without the two drops.
        class_1937 plain = new class_1937();
        plain.method_8501(new class_2338(0, 0, 0), kelp);
        assertEquals(List.of(new ClipboardMaterial(bucket, 1)), copy(plain, 0).get(0).materials());
    }

    @Test
    public void copyStopsAt512Blocks() {
        // 600 stones in a row, yet only 512 are returned.
        for (int x = 0; x < 600; x++) {
            world.method_8501(new class_2338(x, 0, 0), stone);
        }
        assertEquals(512, copy(world, 599).size());
    }

    @Test
    public void pasteTakesMaterialsAcrossSlotsOrRefusesUnlessInstabuild() {
        // This block has a block entity whose nbt holds Items=3, so the copy carries that data to
        // offset (1,2,4).
        class_2338 chest = new class_2338(0, 0, 1);
        world.method_8501(new class_2338(0, 0, 0), stone);
        world.method_8501(chest, new class_2680(stone.method_26204(), true, stone.method_26227()));
        world.method_8321(chest).nbt.put("Items", 3);
        List<ClipboardBlock> blocks = copy(world, 0);
        // Slot 0 holds one stone and slot 1 is empty, while the two copied stones need two.
        class_1277 inventory = new class_1277(new class_1799(stoneItem), class_1799.field_8037);
        // With too few stones, paste refuses, takes nothing and creates no block entity at
        // (6,2,4).
        assertFalse(paste(blocks, 5, inventory, false));
        assertEquals(1, inventory.method_5438(0).method_7947());
        assertEquals(null, world.method_8321(new class_2338(6, 2, 4)));
        // Five stones in slot 1 cover the shortfall. One stone is taken from slot 0, which becomes
        // the EMPTY stack, and one from slot 1, which leaves 4.
        inventory.method_5447(1, new class_1799(stoneItem, 5));
        assertTrue(paste(blocks, 5, inventory, false));
        assertEquals(class_1799.field_8037, inventory.method_5438(0));
        assertEquals(4, inventory.method_5438(1).method_7947());
        // The pasted block entity at 5+1, 0+2, 0+4 received the saved Items value.
        assertEquals(3, world.method_8321(new class_2338(6, 2, 4)).nbt.get("Items"));
        // With instabuild, an empty inventory still pastes, and the stone at offset (1,2,3) lands
        // at (10,2,3).
        assertTrue(paste(blocks, 9, new class_1277(), true));
        assertEquals(stone, world.method_8320(new class_2338(10, 2, 3)));
    }
}
