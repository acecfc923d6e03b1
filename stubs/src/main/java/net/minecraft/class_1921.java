// Stand-in for Minecraft 1.20.1: RenderLayer, here only the texture it draws with (none for plain colour).
package net.minecraft;

public final class class_1921 {
    public final class_2960 texture;

    private class_1921(class_2960 texture) {
        this.texture = texture;
    }

    public static class_1921 method_23580(class_2960 texture) {
        return new class_1921(texture);
    }

    public static class_1921 getGui() {
        return new class_1921(null);
    }
}
