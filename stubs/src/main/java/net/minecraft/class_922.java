// Stand-in for Minecraft 1.20.1: LivingEntityRenderer; draws its model with the entity's texture.
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    protected final M field_4737;

    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Limb swing is always zero here; Minecraft takes it from the entity's walking.
        field_4737.method_2819(entity, 0, 0, tickDelta, yaw, entity.method_36455());
        field_4737.method_2828(matrices, vertexConsumers.getBuffer(class_1921.method_23580(method_3931(entity))), light, 0, 1, 1, 1, 1);
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }
}
