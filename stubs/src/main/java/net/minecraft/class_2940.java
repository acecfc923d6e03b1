// Stand-in for Minecraft 1.20.1: TrackedData, the key of a tracked value.
package net.minecraft;

public record class_2940<T>(int id) {
    @Override
    public String toString() {
        return "#" + id;
    }
}
