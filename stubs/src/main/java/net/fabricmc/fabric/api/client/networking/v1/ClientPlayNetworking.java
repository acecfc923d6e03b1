// Stand-in for Fabric API: ClientPlayNetworking, the client's receivers by channel.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2658;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void receive(class_310 client, class_634 handler, class_2658 packet) {
        PlayChannelHandler receiver = RECEIVERS.get(packet.channel());
        // The response sender handed to receivers here drops whatever is sent to it, unlike
        // Fabric's, which sends it to the server.
        if (receiver == null) System.out.println("[payload] no receiver for " + packet.channel());
        else receiver.receive(client, handler, packet.data(), p -> { });
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
