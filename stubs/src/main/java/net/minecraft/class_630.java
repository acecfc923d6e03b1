// Stand-in for Minecraft 1.20.1: ModelPart; each cuboid gives six quads to the vertex consumer.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class class_630 {
    private static final int[] QUAD = {0, 1, 3, 2};
    private final List<float[]> cuboids;
    private final Map<String, class_630> children;
    private final class_5603 transform;
    private final int textureWidth;
    private final int textureHeight;

    class_630(List<float[]> cuboids, Map<String, class_630> children, class_5603 transform, int textureWidth, int textureHeight) {
        this.cuboids = cuboids;
        this.children = children;
        this.transform = transform;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    // a cuboid is {u, v, x, y, z, sizeX, sizeY, sizeZ} in sixteenths of a block
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        matrices.method_22903();
        // Only the pivot is applied and the transform's rotation is ignored, unlike Minecraft,
        // which also rotates the part by its pitch, yaw and roll.
        matrices.method_22904(transform.pivotX() / 16, transform.pivotY() / 16, transform.pivotZ() / 16);
        class_4587.class_4665 entry = matrices.method_23760();
        for (float[] cuboid : cuboids) {
            // Each face samples one rectangle starting at the cuboid's u and v, not Minecraft's
            // unfolded box layout with a separate area for each face.
            for (int face = 0; face < 6; face++) {
                int axis = face / 2;
                int across = (axis + 1) % 3;
                int up = (axis + 2) % 3;
                for (int k : QUAD) {
                    float[] corner = new float[3];
                    float[] normal = new float[3];
                    corner[axis] = face % 2;
                    corner[across] = k & 1;
                    corner[up] = k >> 1;
                    normal[axis] = face % 2 * 2 - 1;
                    vertices.method_22918(entry.method_23761(), (cuboid[2] + corner[0] * cuboid[5]) / 16,
                                    (cuboid[3] + corner[1] * cuboid[6]) / 16, (cuboid[4] + corner[2] * cuboid[7]) / 16)
                            .method_22915(red, green, blue, alpha)
                            .method_22913((cuboid[0] + corner[across] * cuboid[5 + across]) / textureWidth,
                                    (cuboid[1] + corner[up] * cuboid[5 + up]) / textureHeight)
                            .method_22922(overlay)
                            .method_22916(light)
                            .method_23763(entry.method_23762(), normal[0], normal[1], normal[2])
                            .method_1344();
                }
            }
        }
        for (class_630 child : children.values()) {
            child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        }
        matrices.method_22909();
    }
}
