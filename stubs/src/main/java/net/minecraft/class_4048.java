// Stand-in for Minecraft 1.20.1: EntityDimensions.
package net.minecraft;

public record class_4048(float width, float height, boolean fixed) {
}
