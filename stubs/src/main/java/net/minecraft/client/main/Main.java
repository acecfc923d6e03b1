// Stand-in for Minecraft 1.20.1's launcher: it loads the mods on the classpath as Fabric Loader does, makes one
// integrated server with one flat world and one client, and plays the game from commands typed one a line.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7471;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.class_898;
import net.minecraft.server.MinecraftServer;
import org.joml.Vector3f;

public class Main {
    private static final String COMMANDS = "join NAME, leave NAME, say NAME TEXT, tp NAME X Y Z [YAW PITCH], use NAME, swap NAME, "
            + "interact NAME, respawn NAME, tick [N], wait SECONDS, render, list, quit";
    private static boolean modsLoaded;

    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client = new class_310();
    private final class_898 dispatcher = new class_898();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();

    public Main() throws IOException {
        loadMods();
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(new class_5617.class_5618(dispatcher))));
    }

    /**
     * Ignores its arguments and reads commands from standard input; Minecraft's Main parses launch
     * options from them and starts the client.
     */
    public static void main(String[] args) throws IOException {
        Main game = new Main();
        System.out.println("Commands: " + COMMANDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            game.run(line);
        }
        System.exit(0);
    }

    // every fabric.mod.json on the classpath: all "main" entrypoints run, then all "client" ones
    private static synchronized void loadMods() throws IOException {
        if (modsLoaded) return;
        modsLoaded = true;
        List<Object> main = new ArrayList<>();
        List<Object> client = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                createEntrypoints(entrypoints, "main", main);
                createEntrypoints(entrypoints, "client", client);
            }
        }
        main.forEach(entrypoint -> ((ModInitializer) entrypoint).onInitialize());
        client.forEach(entrypoint -> ((ClientModInitializer) entrypoint).onInitializeClient());
    }

    /**
     * Each entry must be a plain class name; Fabric Loader also accepts objects with an adapter
     * and value, and Class::member references, which fail here.
     */
    private static void createEntrypoints(JsonObject entrypoints, String kind, List<Object> into) {
        if (entrypoints == null || !entrypoints.has(kind)) return;
        for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
            try {
                into.add(Class.forName(name.getAsString(), true, Main.class.getClassLoader()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't create entrypoint " + name, e);
            }
        }
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "join" -> join(words[1]);
                case "leave" -> leave(player(words[1]));
                case "say" -> say(player(words[1]), line.trim().split("\\s+", 3)[2]);
                case "tp" -> {
                    class_3222 player = player(words[1]);
                    player.method_5814(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                    if (words.length > 6) {
                        player.method_36456(Float.parseFloat(words[5]));
                        player.method_36457(Float.parseFloat(words[6]));
                    }
                }
                case "use" -> {
                    class_3222 player = player(words[1]);
                    // Calls the item's use directly; Minecraft's interaction manager first checks
                    // spectator mode and item cooldowns.
                    player.method_5998(class_1268.field_5808).method_7909().method_7836(server.world, player, class_1268.field_5808);
                }
                case "swap" -> {
                    class_1661 inventory = player(words[1]).method_31548();
                    // Swaps slot 0 with the offhand, whereas Minecraft swaps the selected hotbar
                    // slot.
                    inventory.field_7544.set(0, inventory.field_7547.set(0, inventory.field_7544.get(0)));
                }
                case "interact" -> interact(player(words[1]));
                case "respawn" -> respawn(player(words[1]));
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "wait" -> waitSeconds(Double.parseDouble(words[1]));
                case "render" -> render();
                case "list" -> list();
                case "" -> { }
                default -> System.out.println("Unknown command " + words[0] + ". Commands: " + COMMANDS);
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException | NoSuchElementException e) {
            System.out.println("Can't run \"" + line.trim() + "\" (" + e.getMessage() + "). Commands: " + COMMANDS);
        }
    }

    public class_3222 player(String name) {
        for (class_3222 player : server.method_3760().method_14571()) {
            if (player.method_5477().method_10851().equals(name)) return player;
        }
        throw new NoSuchElementException("no player " + name);
    }

    private class_3222 spawnPlayer(String name) {
        class_3222 player = new class_3222(server.world, name);
        player.method_5814(0.5, 64, 0.5);
        server.world.method_8649(player);
        return player;
    }

    private void join(String name) {
        class_3222 player = spawnPlayer(name);
        server.method_3760().method_14571().add(player);
        if (client.player == null) client.player = player;
        broadcast(name + " joined the game");
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, player.field_13987::method_14364, server);
    }

    private void leave(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        server.method_3760().method_14571().remove(player);
        player.method_5650(class_1297.class_5529.field_26999);
        if (client.player == player) client.player = null;
        broadcast(player.method_5477().method_10851() + " left the game");
    }

    private void say(class_3222 sender, String text) {
        broadcast("<" + sender.method_5477().method_10851() + "> " + text);
        ServerMessageEvents.CHAT_MESSAGE.invoker().onChatMessage(new class_7471(class_2561.method_43470(text)), sender,
                new class_2556.class_7602(sender.method_5477()));
    }

    private void broadcast(String text) {
        for (class_3222 player : server.method_3760().method_14571()) {
            player.method_43496(class_2561.method_43470(text));
        }
    }

    /**
     * Picks the nearest mob within 6 blocks whichever way the player faces; in Minecraft the
     * player interacts with the entity under the crosshair.
     */
    private void interact(class_3222 player) {
        class_1308 nearest = null;
        for (class_1297 entity : server.world.getEntities()) {
            if (entity instanceof class_1308 mob && mob.method_5739(player) <= 6
                    && (nearest == null || mob.method_5739(player) < nearest.method_5739(player))) {
                nearest = mob;
            }
        }
        if (nearest == null) System.out.println("No mob within 6 blocks of " + player.method_5477().method_10851());
        else nearest.method_5992(player, class_1268.field_5808);
    }

    // a new player entity at the spawn point, with what the old one still holds
    private void respawn(class_3222 old) {
        class_3222 player = spawnPlayer(old.method_5477().method_10851());
        // Copies the 36 main slots whether or not the old player is alive, and never the offhand;
        // Minecraft copies the whole inventory only when the player is alive or keepInventory is
        // on.
        for (int i = 0; i < old.method_31548().field_7547.size(); i++) {
            player.method_31548().field_7547.set(i, old.method_31548().field_7547.get(i));
        }
        boolean alive = old.method_5805();
        old.method_5650(class_1297.class_5529.field_26999);
        List<class_3222> players = server.method_3760().method_14571();
        players.set(players.indexOf(old), player);
        if (client.player == old) client.player = player;
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, alive);
    }

    // a paused game (a screen that pauses is open) ticks only the client
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            if (client.field_1755 == null || !client.field_1755.method_25421()) server.tick();
            client.tick();
        }
    }

    private void waitSeconds(double seconds) {
        for (long i = Math.round(seconds * 20); i > 0; i--) {
            tick(1);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    // one frame seen from the client's own player: each entity through its renderer, then the open screen
    @SuppressWarnings("unchecked")
    public Frame render() {
        class_243 eye = client.player == null ? new class_243(0, 0, 0) : client.player.method_19538().method_1031(0, 1.62, 0);
        dispatcher.field_4686.setPos(eye);
        Frame frame = new Frame();
        for (class_1297 entity : server.world.getEntities()) {
            class_897<class_1297> renderer = (class_897<class_1297>) renderers.get(entity.method_5864());
            if (renderer == null) continue;
            class_243 offset = entity.method_19538().method_1020(eye);
            class_4587 matrices = new class_4587();
            matrices.method_22904(offset.field_1352, offset.field_1351, offset.field_1350);
            // Each entity is drawn at full brightness with tick delta 1, where Minecraft uses the
            // light at the entity and the frame's partial tick.
            renderer.method_3936(entity, entity.method_36454(), 1.0F, matrices, frame, 0xF000F0);
        }
        if (client.field_1755 != null) client.field_1755.method_25394(new class_332(frame), 0, 0, 1.0F);
        frame.vertices.forEach((drawn, vertices) -> System.out.println("[render] " + drawn + ": " + vertices.size() + " vertices"));
        return frame;
    }

    private void list() {
        for (class_1297 entity : server.world.getEntities()) {
            StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "[list] %s at %.2f %.2f %.2f data %s",
                    class_7923.field_41177.method_10221(entity.method_5864()), entity.method_23317(), entity.method_23318(),
                    entity.method_23321(), entity.method_5841()));
            if (entity instanceof class_3222 player) {
                Map<Integer, class_1799> slots = new LinkedHashMap<>();
                for (int i = 0; i < player.method_31548().field_7547.size(); i++) {
                    if (!player.method_31548().field_7547.get(i).method_7960()) slots.put(i, player.method_31548().field_7547.get(i));
                }
                if (!player.method_31548().field_7544.get(0).method_7960()) slots.put(40, player.method_31548().field_7544.get(0));
                line.append(" ").append(player.method_5477().method_10851()).append(" health ").append(player.method_6032())
                        .append(" effects ").append(player.method_6026()).append(" inventory ").append(slots);
            }
            System.out.println(line);
        }
    }

    // the vertices drawn in one frame, by texture (saying so when no loaded mod has it) or by fill colour
    public static final class Frame implements class_4597 {
        public final Map<String, List<Vector3f>> vertices = new LinkedHashMap<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return new class_4588() {
                private String drawn = layer.texture == null ? "fill" : layer.texture + (class_310.hasAsset(layer.texture) ? "" : " (not among the loaded mods' assets)");
                private Vector3f position;

                @Override
                public class_4588 method_22912(double x, double y, double z) {
                    position = new Vector3f((float) x, (float) y, (float) z);
                    return this;
                }

                @Override
                public class_4588 method_22915(float red, float green, float blue, float alpha) {
                    if (layer.texture == null) {
                        drawn = String.format("fill #%02X%02X%02X%02X", Math.round(alpha * 255), Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
                    }
                    return this;
                }

                @Override
                public void method_1344() {
                    vertices.computeIfAbsent(drawn, k -> new ArrayList<>()).add(position);
                }
            };
        }
    }
}
