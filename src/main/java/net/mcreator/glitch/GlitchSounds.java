/*
 * Creates and registers five sound events under the glitchmod namespace, and keeps them in static
 * fields for other code to play.
 */
package net.mcreator.glitch;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class GlitchSounds {
    /**
     * These fields stay null until register() has run, so it must be called before any of them is
     * used.
     */
    public static class_3414 PHASE1_SOUND;
    public static class_3414 PHASE2_SOUND;
    public static class_3414 PHASE3_SOUND;
    public static class_3414 MONSTER_PHASE_SOUND;
    public static class_3414 MONSTER_MOANING;
    
    public static void register() {
        PHASE1_SOUND = registerSound("phase1sound");
        PHASE2_SOUND = registerSound("phase2sound");
        PHASE3_SOUND = registerSound("phase3sound");
        MONSTER_PHASE_SOUND = registerSound("monsterphasesound");
        MONSTER_MOANING = registerSound("monstermoaning");
    }
    
    private static class_3414 registerSound(String name) {
        // The given name becomes the identifier's path, for example glitchmod:phase1sound.
        class_2960 id = new class_2960("glitchmod", name);
        class_3414 event = class_3414.method_47908(id);
        class_2378.method_10230(class_7923.field_41172, id, event);
        return event;
    }
}
