/*
 * Registers renderers for both Glitch entity types and shows a ScareScreen when the server sends
 * the scare packet. The packet receiver only raises shouldShowScare, and the end-of-tick hook
 * opens the screen once client.field_1755 is null, then clears the flag.
 */
package net.mcreator.glitch;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class GlitchClient implements ClientModInitializer {

    /**
     * Because this is a boolean, several scare packets that arrive before the screen opens give a
     * single ScareScreen, and a pending scare waits through any ticks where field_1755 is set.
     */
    public static boolean shouldShowScare = false;

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(GlitchEntities.GLITCH, GlitchRenderer::new);
        EntityRendererRegistry.register(GlitchEntities.GLITCH_MONSTER, GlitchMonsterRenderer::new);

        // Register scare packet receiver
        ClientPlayNetworking.registerGlobalReceiver(
                GlitchClientPacketHandler.SCARE_PACKET_ID,
                (client, handler, buf, responseSender) -> {
                    shouldShowScare = true;
                }
        );

        // Every client tick, check if scare screen should appear
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (shouldShowScare && client.field_1755 == null) {
                client.method_1507(new ScareScreen());
                shouldShowScare = false;
            }
        });
    }
}
