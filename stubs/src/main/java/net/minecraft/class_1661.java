// Stand-in for Minecraft 1.20.1: PlayerInventory, 36 slots and the offhand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public final List<class_1799> field_7544 = new ArrayList<>(Collections.nCopies(1, class_1799.field_8037));

    /**
     * Takes the first empty slot; Minecraft first tops up matching stacks.
     */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
