// Stand-in for Minecraft 1.20.1: ServerPlayNetworkHandler; prints each packet, and hands those for the client's own player to the client.
package net.minecraft;

public class class_3244 {
    private final class_3222 player;

    class_3244(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_32311() {
        return player;
    }

    public void method_14364(class_2596 packet) {
        System.out.println("[packet -> " + player.method_5477().method_10851() + "] " + packet);
        class_310 client = class_310.method_1551();
        if (client != null && client.player == player) client.receive(packet);
    }
}
