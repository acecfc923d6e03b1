// Stand-in for Minecraft 1.20.1: Box.
package net.minecraft;

public class class_238 {
    private final class_2338 min;
    private final class_2338 max;

    /**
     * Keeps the corners as given; Minecraft's Box orders each axis.
     */
    public class_238(class_2338 from, class_2338 to) {
        this.min = from;
        this.max = to;
    }

    boolean contains(class_243 pos) {
        return pos.field_1352 >= min.method_10263() && pos.field_1352 < max.method_10263()
                && pos.field_1351 >= min.method_10264() && pos.field_1351 < max.method_10264()
                && pos.field_1350 >= min.method_10260() && pos.field_1350 < max.method_10260();
    }
}
