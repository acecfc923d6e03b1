// Stand-in for Minecraft 1.20.1: MessageType, with its Parameters (the sender's name).
package net.minecraft;

public class class_2556 {
    /**
     * Holds only the name; Minecraft's also holds the message type and target.
     */
    public record class_7602(class_2561 name) {
    }
}
