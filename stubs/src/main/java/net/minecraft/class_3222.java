// Stand-in for Minecraft 1.20.1: ServerPlayerEntity; what it is shown in chat is printed.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    private final String name;

    public class_3222(class_3218 world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    @Override
    public void method_43496(class_2561 message) {
        System.out.println("[chat -> " + name + "] " + message.method_10851());
    }

    /**
     * Tells every player only "<name> died", not Minecraft's cause-specific death message.
     */
    @Override
    protected void method_6078(class_1282 source) {
        super.method_6078(source);
        for (class_3222 player : method_37908().method_8503().method_3760().method_14571()) {
            player.method_43496(class_2561.method_43470(name + " died"));
        }
    }
}
