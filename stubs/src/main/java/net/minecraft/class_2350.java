// Stand-in for Minecraft 1.20.1: Direction, the horizontal ones in the order that yaw gives them.
package net.minecraft;

public enum class_2350 {
    /**
     * Lacks up and down, so ordinals differ from Minecraft's.
     */
    field_11035(0, 1), field_11039(-1, 0), field_11043(0, -1), field_11034(1, 0);

    final int offsetX;
    final int offsetZ;

    class_2350(int offsetX, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetZ = offsetZ;
    }

    static class_2350 fromRotation(double yaw) {
        return values()[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }
}
