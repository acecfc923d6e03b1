// Stand-in for Minecraft 1.20.1: EntityNavigation, no pathfinding: each tick a step straight toward the target.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 target;
    private double speed;

    class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Always takes the target and returns true; Minecraft returns false when it finds no path.
     */
    public boolean method_6335(class_1297 entity, double speed) {
        this.target = entity;
        this.speed = speed;
        return true;
    }

    public boolean method_6357() {
        return target == null;
    }

    public void method_6340() {
        target = null;
    }

    void tick() {
        if (target == null) return;
        double dx = target.method_23317() - mob.method_23317();
        double dz = target.method_23321() - mob.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = speed * mob.method_5996(class_5134.field_23719).method_6194();
        if (distance <= step) {
            target = null;
            return;
        }
        mob.method_5814(mob.method_23317() + dx / distance * step, mob.method_23318(), mob.method_23321() + dz / distance * step);
    }
}
