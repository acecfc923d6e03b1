// Stand-in for Minecraft 1.20.1: TypedActionResult.
package net.minecraft;

public class class_1271<T> {
    private final class_1269 result;
    private final T value;

    class_1271(class_1269 result, T value) {
        this.result = result;
        this.value = value;
    }

    public static <T> class_1271<T> method_22431(T value) {
        return new class_1271<>(class_1269.field_5814, value);
    }

    /**
     * swingHand is ignored and SUCCESS is always returned; Minecraft gives CONSUME when swingHand
     * is false.
     */
    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(class_1269.field_5812, value);
    }
}
