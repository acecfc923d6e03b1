// Stand-in for Minecraft 1.20.1: Item.
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) {
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
    }

    public String method_7876() {
        return "item." + class_7923.field_41178.method_10221(this).toString().replace(':', '.');
    }

    public static class class_1793 {
        /**
         * The count is ignored here; Minecraft's settings keep it.
         */
        public class_1793 method_7889(int maxCount) {
            return this;
        }
    }
}
