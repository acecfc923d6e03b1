/*
 * Renders the glitch entity with a model built from GlitchModel's body layer, and picks its
 * texture from the entity's current phase so that each of four phases shows its own image.
 */
package net.mcreator.glitch;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class GlitchRenderer extends class_927<GlitchEntity, GlitchModel<GlitchEntity>> {

    /**
     * Indexed by phase minus one, so the order must match phases 1 to 4.
     */
    private static final class_2960[] TEXTURES = {
        new class_2960("glitchmod", "textures/entity/phase1.png"),
        new class_2960("glitchmod", "textures/entity/phase2.png"),
        new class_2960("glitchmod", "textures/entity/phase3.png"),
        new class_2960("glitchmod", "textures/entity/monster.png")
    };

    public GlitchRenderer(class_5617.class_5618 context) {
        super(context, new GlitchModel<>(GlitchModel.createBodyLayer().method_32109()), 0.5f);
    }

    @Override
    public class_2960 method_3931(GlitchEntity entity) {
        int phase = entity.getPhase();
        // Clamping keeps the index within 0..3: a phase of 0 or below gives the first texture, and
        // a phase of 7 gives the last (index 3).
        if (phase < 1) phase = 1;
        if (phase > 4) phase = 4;
        return TEXTURES[phase - 1];
    }
}
