// Stand-in for Minecraft 1.20.1: MinecraftServer, the integrated server with one flat world.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer implements Executor {
    private final class_3324 playerManager = new class_3324();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final class_3218 world = new class_3218(this);

    public class_3324 method_3760() {
        return playerManager;
    }

    // a task handed in from another thread runs on the server's thread, at the start of its next tick
    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) task.run();
        world.tick();
        // Only END_SERVER_TICK fires here; with Fabric the real server also fires
        // START_SERVER_TICK first.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
