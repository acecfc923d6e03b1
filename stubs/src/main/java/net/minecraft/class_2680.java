// Stand-in for Minecraft 1.20.1: BlockState, air or solid.
package net.minecraft;

public class class_2680 {
    private final boolean air;

    class_2680(boolean air) {
        this.air = air;
    }

    public boolean method_26215() {
        return air;
    }

    public boolean method_26212(class_1922 world, class_2338 pos) {
        return !air;
    }
}
