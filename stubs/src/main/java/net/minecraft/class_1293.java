// Stand-in for Minecraft 1.20.1: StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    final class_1291 effect;
    int duration;
    private final int amplifier;

    /**
     * Ambient and visible are dropped here; Minecraft's instance keeps both.
     */
    public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() {
        return effect.id() + " " + (amplifier + 1) + " (" + duration + " ticks)";
    }
}
