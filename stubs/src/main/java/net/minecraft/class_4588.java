// Stand-in for Minecraft 1.20.1: VertexConsumer; positions go through the matrix, the rest is ignored.
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4588 {
    class_4588 method_22912(double x, double y, double z);

    void method_1344();

    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(new Vector3f(x, y, z));
        return method_22912(position.x, position.y, position.z);
    }

    /**
     * Colour, texture coordinates, overlay, light and normal are dropped by default; Minecraft's
     * vertex consumers record them.
     */
    default class_4588 method_22915(float red, float green, float blue, float alpha) {
        return this;
    }

    default class_4588 method_22913(float u, float v) {
        return this;
    }

    default class_4588 method_22922(int overlay) {
        return this;
    }

    default class_4588 method_22916(int light) {
        return this;
    }

    default class_4588 method_23763(Matrix3f matrix, float x, float y, float z) {
        return this;
    }
}
