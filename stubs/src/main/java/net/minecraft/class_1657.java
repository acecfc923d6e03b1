// Stand-in for Minecraft 1.20.1: PlayerEntity; holds its main hand in slot 0 and drops its inventory and offhand when it dies.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /**
     * Returns slot 0 whatever the hand; Minecraft returns the selected hotbar slot or the offhand.
     */
    public class_1799 method_5998(class_1268 hand) {
        return inventory.field_7547.get(0);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23318() + 1.32, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }

    @Override
    protected void method_6078(class_1282 source) {
        for (int i = 0; i < inventory.field_7547.size(); i++) {
            if (!inventory.field_7547.get(i).method_7960()) method_7328(inventory.field_7547.set(i, class_1799.field_8037), true);
        }
        if (!inventory.field_7544.get(0).method_7960()) method_7328(inventory.field_7544.set(0, class_1799.field_8037), true);
    }
}
