/*
 * Sends an empty packet tagged glitchmod:scare from the server to one given player.
 */
package net.mcreator.glitch;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class GlitchClientPacketHandler {

    public static final class_2960 SCARE_PACKET_ID = new class_2960("glitchmod", "scare");

    public static void sendScarePacket(class_3222 player) {
        // Nothing is written to the fresh buffer, so only the identifier carries meaning.
        ServerPlayNetworking.send(player, SCARE_PACKET_ID, new class_2540(Unpooled.buffer()));
    }
}
