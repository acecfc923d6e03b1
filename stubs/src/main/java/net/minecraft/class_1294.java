// Stand-in for Minecraft 1.20.1: StatusEffects.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5919 = new class_1291("blindness");
    public static final class_1291 field_38092 = new class_1291("darkness");
    public static final class_1291 field_5909 = new class_1291("slowness");
}
