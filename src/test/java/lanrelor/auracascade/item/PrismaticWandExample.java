/*
 * Demo that puts four breakable stones along x in a stub server world and copies them. It then
 * pastes them at (0,0,5) three times from one inventory of six stones, printing each result and
 * finally the number of stones left.
 */
package lanrelor.auracascade.item;

import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3610;

// Plays Minecraft's part for the wand's clipboard.
final class PrismaticWandExample {
    private PrismaticWandExample() {
    }

    public static void main(String[] args) {
        class_1792 stoneItem = new class_1792();
        class_3218 world = new class_3218();
        // Each stone has hardness 1.5, so all four pass the copy check and each costs one stone
        // item.
        for (int x = 0; x < 4; x++) {
            world.method_8501(new class_2338(x, 0, 0), new class_2680(new class_2248(stoneItem, 1.5F, List.of()), false, new class_3610(null, false)));
        }
        List<PrismaticWandState.ClipboardBlock> blocks = PrismaticWandClipboardRuntime.copySelection(PrismaticWandClipboardRuntime.live(world), new PrismaticWandState.Selection(new class_2338(0, 0, 0), new class_2338(3, 0, 0)));
        System.out.println("copied " + blocks.size() + " blocks");
        class_1277 inventory = new class_1277(new class_1799(stoneItem, 6));
        // All three pastes draw on the same stack. The first survival paste uses four of the six
        // stones, the second finds only two of the four it needs, and the instabuild paste takes
        // none, so two stones are left.
        for (boolean instabuild : new boolean[] {false, false, true}) {
            System.out.println("paste, instabuild " + instabuild + ": " + PrismaticWandClipboardRuntime.pasteClipboard(PrismaticWandClipboardRuntime.live(world), new class_2338(0, 0, 5), blocks, inventory, instabuild));
        }
        System.out.println("stone left: " + inventory.method_5438(0).method_7947());
    }
}
