// Stand-in for Minecraft 1.20.1: CustomPayloadS2CPacket, what Fabric's networking sends on a channel.
package net.minecraft;

public record class_2658(class_2960 channel, class_2540 data) implements class_2596 {
    @Override
    public String toString() {
        return "custom payload " + channel;
    }
}
