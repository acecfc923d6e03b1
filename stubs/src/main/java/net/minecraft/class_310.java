// Stand-in for Minecraft 1.20.1: MinecraftClient; it plays (prints) sounds from the loaded mods' assets and shows screens.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class class_310 {
    private static class_310 instance;
    public class_437 field_1755;
    public class_3222 player;
    private final class_634 networkHandler = new class_634();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Screens are sized to a fixed 427 by 240 here, while Minecraft uses the window's scaled size.
     */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) System.out.println("[screen] close " + field_1755.getClass().getSimpleName());
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
            System.out.println("[screen] open " + screen.getClass().getSimpleName());
        }
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (field_1755 != null) field_1755.method_25393();
    }

    void receive(class_2596 packet) {
        if (packet instanceof class_2767 sound) {
            System.out.println("[sound] " + soundFile(sound.sound().value().method_14833()));
        } else if (packet instanceof class_2658 payload) {
            ClientPlayNetworking.receive(this, networkHandler, payload);
        }
    }

    public static boolean hasAsset(class_2960 id) {
        return class_310.class.getClassLoader().getResource("assets/" + id.method_12836() + "/" + id.method_12832()) != null;
    }

    /**
     * Only the first entry of the event's sound list is looked up, while Minecraft picks among the
     * entries by weight.
     */
    private static String soundFile(class_2960 id) {
        try (InputStream in = class_310.class.getClassLoader().getResourceAsStream("assets/" + id.method_12836() + "/sounds.json")) {
            JsonObject event = in == null ? null
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject(id.method_12832());
            if (event != null && !event.getAsJsonArray("sounds").isEmpty()) {
                JsonElement first = event.getAsJsonArray("sounds").get(0);
                String name = first.isJsonObject() ? first.getAsJsonObject().get("name").getAsString() : first.getAsString();
                String[] parts = name.contains(":") ? name.split(":", 2) : new String[] {"minecraft", name};
                class_2960 file = new class_2960(parts[0], "sounds/" + parts[1] + ".ogg");
                if (hasAsset(file)) return "plays " + file;
            }
            return "no sound file for " + id;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
