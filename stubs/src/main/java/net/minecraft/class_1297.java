// Stand-in for Minecraft 1.20.1: Entity, with position, rotation, tracked data and removal; no physics.
package net.minecraft;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final class_2945 dataTracker = new class_2945();
    protected final class_5819 field_5974 = new class_5819();
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_5529 removalReason;
    private boolean invulnerable;
    private boolean noGravity;
    private boolean invisible;
    private class_2561 customName;
    private boolean customNameVisible;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.method_5693();
    }

    protected void method_5693() {
    }

    /**
     * Empty here; in Minecraft, tick runs the entity's base tick.
     */
    public void method_5773() {
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_2945 method_5841() {
        return dataTracker;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public float method_5739(class_1297 other) {
        return (float) other.method_19538().method_1020(method_19538()).method_1033();
    }

    public class_2350 method_5735() {
        return class_2350.fromRotation(yaw);
    }

    public class_243 method_5720() {
        return method_5828(1.0F);
    }

    public class_243 method_5828(float tickDelta) {
        double f = pitch * Math.PI / 180;
        double g = -yaw * Math.PI / 180;
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    /**
     * Here it is worked out from the block just below; in Minecraft it is a flag set by movement.
     */
    public boolean method_24828() {
        return !world.method_8320(new class_2338((int) Math.floor(x), (int) Math.floor(y - 0.01), (int) Math.floor(z))).method_26215();
    }

    /**
     * Here each call overwrites the reason and drops the entity from the world list at once;
     * Minecraft keeps the first reason and removes the entity through the world's change listener.
     */
    public void method_5650(class_5529 reason) {
        removalReason = reason;
        world.entities.remove(this);
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public class_5529 method_35049() {
        return removalReason;
    }

    public boolean method_5805() {
        return !method_31481();
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_5655() {
        return invulnerable;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public void method_5880(boolean visible) {
        this.customNameVisible = visible;
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean method_5767() {
        return invisible;
    }

    public void method_43496(class_2561 message) {
    }

    /**
     * An unnamed entity gives its registry id as literal text here, not Minecraft's translated
     * type name.
     */
    public class_2561 method_5477() {
        return customName != null ? customName : class_2561.method_43470(class_7923.field_41177.method_10221(type).toString());
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public enum class_5529 {
        field_26999(true),
        field_27000(false);

        private final boolean destroy;

        class_5529(boolean destroy) {
            this.destroy = destroy;
        }

        public boolean method_31486() {
            return destroy;
        }
    }
}
