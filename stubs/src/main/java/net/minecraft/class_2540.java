// Stand-in for Minecraft 1.20.1: PacketByteBuf, around a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

/**
 * Only holds the buffer; Minecraft's class extends ByteBuf and reads and writes through it.
 */
public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }
}
