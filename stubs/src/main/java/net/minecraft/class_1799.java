// Stand-in for Minecraft 1.20.1: ItemStack; an empty stack's item is air.
package net.minecraft;

public final class class_1799 {
    private static final class_1792 AIR = new class_1792(new class_1792.class_1793());
    public static final class_1799 field_8037 = new class_1799(AIR, 0);

    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    private class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? AIR : item;
    }

    public boolean method_7960() {
        return item == AIR || count <= 0;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    @Override
    public String toString() {
        // Prints the namespaced identifier, where Minecraft's Item.toString gives only the path.
        return count + " " + class_7923.field_41178.method_10221(item);
    }
}
