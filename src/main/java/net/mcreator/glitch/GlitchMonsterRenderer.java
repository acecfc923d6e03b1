/*
 * Draws the monster as one 3×3 textured quad turned about the vertical axis toward the camera, and
 * draws nothing while the entity reports method_5767. The pose is pushed before the quad and
 * popped after it, so the base renderer call that follows gets the untouched pose.
 */
package net.mcreator.glitch;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class GlitchMonsterRenderer extends class_897<GlitchMonster> {

    private static final class_2960 TEXTURE = new class_2960("glitchmod", "textures/entity/monster.png");

    public GlitchMonsterRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(GlitchMonster entity, float entityYaw, float partialTicks, class_4587 poseStack, class_4597 buffer, int packedLight) {
        // Returns before the push, so no pop is needed on this path.
        if (entity.method_5767()) return;
        poseStack.method_22903();

        float size = 3.0f;
        
        // плоский спрайт, повёрнутый к камере
        class_243 lookVec = entity.method_19538().method_1020(this.field_4676.field_4686.method_19326()).method_1029();
        // atan2 of x over z of the camera-to-entity direction gives a yaw only. The vertical part
        // is ignored, so the sprite stays upright when seen from above or below.
        float angle = (float) Math.atan2(lookVec.field_1352, lookVec.field_1350);
        poseStack.method_22907(class_7833.field_40716.rotation(angle));

        // Applied after the rotation, so the quad, centred at 1.5 units, spans roughly 0 to 3
        // units above the entity's base.
        poseStack.method_22904(0, 1.5, 0);

        class_4588 vertexConsumer = buffer.getBuffer(class_1921.method_23580(TEXTURE));
        class_4587.class_4665 lastPose = poseStack.method_23760();

        float r = 1.0f, g = 1.0f, b = 1.0f, a = 1.0f;

        // Corners go top-left, top-right, bottom-right, bottom-left, with UVs matching the
        // texture's corners, a white untinted colour and a shared normal (0,0,1).
        vertexConsumer.method_22918(lastPose.method_23761(), -size/2, size/2, 0.0f)
            .method_22915(r, g, b, a)
            .method_22913(0.0f, 0.0f)
            .method_22922(0)
            .method_22916(packedLight)
            .method_23763(lastPose.method_23762(), 0, 0, 1)
            .method_1344();
        
        vertexConsumer.method_22918(lastPose.method_23761(), size/2, size/2, 0.0f)
            .method_22915(r, g, b, a)
            .method_22913(1.0f, 0.0f)
            .method_22922(0)
            .method_22916(packedLight)
            .method_23763(lastPose.method_23762(), 0, 0, 1)
            .method_1344();
        
        vertexConsumer.method_22918(lastPose.method_23761(), size/2, -size/2, 0.0f)
            .method_22915(r, g, b, a)
            .method_22913(1.0f, 1.0f)
            .method_22922(0)
            .method_22916(packedLight)
            .method_23763(lastPose.method_23762(), 0, 0, 1)
            .method_1344();
        
        vertexConsumer.method_22918(lastPose.method_23761(), -size/2, -size/2, 0.0f)
            .method_22915(r, g, b, a)
            .method_22913(0.0f, 1.0f)
            .method_22922(0)
            .method_22916(packedLight)
            .method_23763(lastPose.method_23762(), 0, 0, 1)
            .method_1344();

        poseStack.method_22909();
        // Runs after the pop, with the caller's original pose.
        super.method_3936(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public class_2960 method_3931(GlitchMonster entity) {
        return TEXTURE;
    }
}
