// Stand-in for Minecraft 1.20.1: EntityRenderDispatcher, with the camera.
package net.minecraft;

public class class_898 {
    public final class_4184 field_4686 = new class_4184();
}
