// Stand-in for Minecraft 1.20.1: EntityRendererFactory, with its Context.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    final class class_5618 {
        final class_898 dispatcher;

        public class_5618(class_898 dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
