// Stand-in for Minecraft 1.20.1: SetCameraEntityS2CPacket.
package net.minecraft;

public record class_2734(class_1297 entity) implements class_2596 {
    @Override
    public String toString() {
        return "camera " + entity.method_5477().method_10851();
    }
}
