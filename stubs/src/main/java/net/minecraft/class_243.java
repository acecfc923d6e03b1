// Stand-in for Minecraft 1.20.1: Vec3d.
package net.minecraft;

/**
 * Has no equals, so equal coordinates compare unequal, unlike Minecraft's Vec3d.
 */
public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1020(class_243 v) {
        return method_1031(-v.field_1352, -v.field_1351, -v.field_1350);
    }

    public class_243 method_1019(class_243 v) {
        return method_1031(v.field_1352, v.field_1351, v.field_1350);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1021(double d) {
        return method_18805(d, d, d);
    }

    public class_243 method_18805(double x, double y, double z) {
        return new class_243(field_1352 * x, field_1351 * y, field_1350 * z);
    }

    public class_243 method_1029() {
        double length = method_1033();
        return length < 1.0E-4 ? new class_243(0, 0, 0) : method_1021(1 / length);
    }

    public double method_1033() {
        return Math.sqrt(method_1026(this));
    }

    public double method_1026(class_243 v) {
        return field_1352 * v.field_1352 + field_1351 * v.field_1351 + field_1350 * v.field_1350;
    }
}
