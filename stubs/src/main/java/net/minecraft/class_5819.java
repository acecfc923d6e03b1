// Stand-in for Minecraft 1.20.1: Random.
package net.minecraft;

public class class_5819 extends java.util.Random {
    public boolean method_43056() {
        return nextBoolean();
    }

    public int method_43048(int bound) {
        return nextInt(bound);
    }

    public double method_43058() {
        return nextDouble();
    }
}
