// Stand-in for Minecraft 1.20.1: DrawContext; each fill or texture is a quad of four vertices.
package net.minecraft;

import org.joml.Matrix4f;

public class class_332 {
    private final class_4597 vertexConsumers;
    private final Matrix4f matrix = new Matrix4f();

    public class_332(class_4597 vertexConsumers) {
        this.vertexConsumers = vertexConsumers;
    }

    /**
     * Corners are used as given, unlike Minecraft, which first reorders each pair before drawing.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        class_4588 consumer = vertexConsumers.getBuffer(class_1921.getGui());
        for (int i = 0; i < 4; i++) {
            consumer.method_22918(matrix, i < 2 ? x1 : x2, i == 0 || i == 3 ? y1 : y2, 0)
                    .method_22915((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, (color >>> 24) / 255F)
                    .method_1344();
        }
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_23580(texture));
        for (int i = 0; i < 4; i++) {
            int dx = i < 2 ? 0 : width;
            int dy = i == 0 || i == 3 ? 0 : height;
            consumer.method_22918(matrix, x + dx, y + dy, 0)
                    .method_22913((u + dx) / textureWidth, (v + dy) / textureHeight)
                    .method_1344();
        }
    }
}
