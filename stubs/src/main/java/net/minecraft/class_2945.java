// Stand-in for Minecraft 1.20.1: DataTracker, an entity's tracked values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values = new LinkedHashMap<>();

    /**
     * Ids here come from one counter shared by every class, unlike Minecraft, which numbers them
     * per entity class.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        return new class_2940<>(nextId++);
    }

    public <T> void method_12784(class_2940<T> data, T value) {
        if (values.putIfAbsent(data, value) != null) throw new IllegalArgumentException("Duplicate id value for " + data.id());
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        if (!values.containsKey(data)) throw new IllegalArgumentException("Data value id not tracked: " + data.id());
        values.put(data, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data)) throw new IllegalArgumentException("Data value id not tracked: " + data.id());
        return (T) values.get(data);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
