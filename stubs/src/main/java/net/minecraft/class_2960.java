// Stand-in for Minecraft 1.20.1: Identifier.
package net.minecraft;

public final class class_2960 {
    private final String namespace;
    private final String path;

    /**
     * Accepts any characters; Minecraft's Identifier throws on invalid ones.
     */
    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
