// Stand-in for Minecraft 1.20.1: MobEntity, with goals (held, not run) and a navigation that steps straight to its target.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (!world.field_9236) this.method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.7)
                .method_26868(class_5134.field_23717, 16.0);
    }

    protected void method_5959() {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        navigation.tick();
    }

    public void method_5971() {
        this.persistent = true;
    }

    public class_1408 method_5942() {
        return navigation;
    }

    /**
     * Turns fully toward the target at once, ignoring maxYaw and maxPitch, unlike Minecraft, which
     * limits each turn to those amounts.
     */
    public void method_5951(class_1297 target, float maxYaw, float maxPitch) {
        class_243 to = target.method_19538().method_1020(this.method_19538());
        double horizontal = Math.sqrt(to.field_1352 * to.field_1352 + to.field_1350 * to.field_1350);
        this.method_36456((float) Math.toDegrees(Math.atan2(to.field_1350, to.field_1352)) - 90.0F);
        this.method_36457((float) -Math.toDegrees(Math.atan2(to.field_1351, horizontal)));
    }

    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }
}
