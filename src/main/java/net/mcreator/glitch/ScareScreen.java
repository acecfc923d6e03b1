/*
 * Shows a full-screen scare image over a black fill, and counts down its own ticks until it closes
 * itself.
 */
package net.mcreator.glitch;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ScareScreen extends class_437 {
    private static final class_2960 SCARE_TEXTURE = new class_2960("glitchmod", "textures/gui/scare.png");
    /**
     * Decremented on each method_25393 call, so the screen closes after 60 calls.
     */
    private int closeTimer = 60;
    
    public ScareScreen() {
        super(class_2561.method_43470("Scare"));
    }
    
    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        // The opaque black fill is drawn before the image, so any transparent parts of the image
        // show black.
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);
        // The screen size is also passed as the texture size, so the whole image is stretched
        // across the full width and height.
        guiGraphics.method_25290(SCARE_TEXTURE, 0, 0, 0, 0, this.field_22789, this.field_22790, this.field_22789, this.field_22790);
    }
    
    @Override
    public void method_25393() {
        super.method_25393();
        closeTimer--;
        // Using <= instead of == also closes the screen on any call that arrives after the count
        // has passed zero.
        if (closeTimer <= 0) {
            this.method_25419();
        }
    }
    
    @Override
    public boolean method_25421() {
        return false;
    }
}
