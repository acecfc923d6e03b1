// Stand-in for Minecraft 1.20.1: EntityType, with the game's own player and item types.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = register("player", 0.6F, 1.8F);
    public static final class_1299<class_1542> field_6052 = register("item", 0.25F, 0.25F);

    static {
        // Only health 20 and speed 0.1 are set here; Minecraft's player also has attack damage,
        // attack speed and luck.
        class_5132.DEFAULTS.put(field_6097, new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.1)
                .method_26866());
    }

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> register(String path, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", path),
                new class_1299<>(null, class_1311.field_17715, new class_4048(width, height, false)));
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
