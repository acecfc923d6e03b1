// Stand-in for Minecraft 1.20.1: DamageSource.
package net.minecraft;

public record class_1282(class_1297 attacker) {
}
