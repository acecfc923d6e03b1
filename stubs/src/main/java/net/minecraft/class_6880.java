// Stand-in for Minecraft 1.20.1: RegistryEntry, a holder of a registered value.
package net.minecraft;

public record class_6880<T>(T value) {
}
