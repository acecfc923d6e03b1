// Stand-in for Minecraft 1.20.1: LivingEntity, with health, attributes and status effects.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private float health;
    private boolean jumping;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5132.DEFAULTS.get(type);
        if (defaults == null) throw new IllegalStateException("No default attributes for " + class_7923.field_41177.method_10221(type));
        defaults.values.forEach((attribute, value) -> attributes.put(attribute, new class_1324(value)));
        health = (float) method_5996(class_5134.field_23716).method_6194();
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, (float) method_5996(class_5134.field_23716).method_6194()));
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    public class_5819 method_6051() {
        return field_5974;
    }

    public void method_6100(boolean jumping) {
        this.jumping = jumping;
    }

    /**
     * A new instance replaces any held one of the same effect outright and is always accepted,
     * unlike Minecraft, which merges it with the held one.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Damage lands at once with no armor or invulnerability time, unlike Minecraft's handling
        // of hits.
        if (method_5655() || !method_5805()) return false;
        method_6033(health - amount);
        if (health <= 0) method_6078(source);
        return true;
    }

    protected void method_6078(class_1282 source) {
    }
}
