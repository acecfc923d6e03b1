// Stand-in for Minecraft 1.20.1: Camera.
package net.minecraft;

public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);

    public class_243 method_19326() {
        return pos;
    }

    public void setPos(class_243 pos) {
        this.pos = pos;
    }
}
