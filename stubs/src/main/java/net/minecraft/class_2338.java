// Stand-in for Minecraft 1.20.1: BlockPos.
package net.minecraft;

public class class_2338 {
    private final int x;
    private final int y;
    private final int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    /**
     * Moves only along x and z; Minecraft's also applies the direction's vertical step.
     */
    public class_2338 method_10079(class_2350 direction, int n) {
        return method_10069(direction.offsetX * n, 0, direction.offsetZ * n);
    }

    public class_2338 method_10086(int n) {
        return method_10069(0, n, 0);
    }

    public class_2338 method_10084() {
        return method_10086(1);
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }
}
