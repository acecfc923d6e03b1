// Stand-in for Minecraft 1.20.1: Screen.
package net.minecraft;

public abstract class class_437 {
    private class_310 client;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
    }

    void init(class_310 client, int width, int height) {
        this.client = client;
        this.field_22789 = width;
        this.field_22790 = height;
    }

    /**
     * Draws nothing here; Minecraft's Screen renders its drawable children.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25393() {
    }

    public void method_25419() {
        client.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}
