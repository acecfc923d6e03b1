/*
 * Registers two entity types, glitchmod:glitch and glitchmod:glitch_monster, through static field
 * initializers, so registration happens once, when the class is initialized.
 */
package net.mcreator.glitch;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class GlitchEntities {

    /**
     * Both types use the same group constant and differ only in constructor and size (0.6 by 0.6
     * here, 0.5 by 2.0 below).
     */
    public static final class_1299<GlitchEntity> GLITCH = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("glitchmod", "glitch"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, GlitchEntity::new)
                    .dimensions(new class_4048(0.6F, 0.6F, true))
                    .build()
    );

    public static final class_1299<GlitchMonster> GLITCH_MONSTER = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("glitchmod", "glitch_monster"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, GlitchMonster::new)
                    .dimensions(new class_4048(0.5F, 2.0F, false))
                    .build()
    );

    /**
     * The empty body still matters: calling this initializes the class, which runs both
     * registrations, and until the class is touched neither type exists.
     */
    public static void register() {
        // Entities registered via static initializer above
    }
}
