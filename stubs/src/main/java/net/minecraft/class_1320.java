// Stand-in for Minecraft 1.20.1: EntityAttribute.
package net.minecraft;

public record class_1320(String id) {
}
