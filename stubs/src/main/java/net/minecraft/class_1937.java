// Stand-in for Minecraft 1.20.1: World, flat (solid below y = 64, air above), holding and ticking its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1922 {
    private static final class_2680 AIR = new class_2680(true);
    private static final class_2680 SOLID = new class_2680(false);

    public final boolean field_9236;
    private final MinecraftServer server;
    // copy-on-write: entities may be spawned and removed while the world ticks them
    final List<class_1297> entities = new CopyOnWriteArrayList<>();

    protected class_1937(MinecraftServer server, boolean isClient) {
        this.server = server;
        this.field_9236 = isClient;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public class_2680 method_8320(class_2338 pos) {
        return pos.method_10264() < 64 ? SOLID : AIR;
    }

    /**
     * A negative limit finds no one here, while Minecraft treats it as no limit.
     */
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        for (class_1297 e : entities) {
            if (e instanceof class_1657 player && player.method_5805() && player.method_5739(entity) <= maxDistance
                    && (closest == null || player.method_5739(entity) < closest.method_5739(entity))) {
                closest = player;
            }
        }
        return closest;
    }

    /**
     * Only the entity's position must lie in the box; Minecraft checks its bounding box for
     * overlap.
     */
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && box.contains(e.method_19538())) found.add(type.cast(e));
        }
        return found;
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    public void tick() {
        for (class_1297 e : entities) {
            if (!e.method_31481()) e.method_5773();
        }
    }
}
