/*
 * When used on the server side, this item puts the Glitch entity back near the player and consumes
 * one from the stack. It refuses if globalGlitch is still present or if another GlitchItem stack
 * is in any online player's field_7547 or field_7544. Otherwise it restores the phase, trust and
 * first-cycle values parked in GlitchMod, resets them, and records the entity in globalGlitch.
 */
package net.mcreator.glitch;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

public class GlitchItem extends class_1792 {
    public GlitchItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // All checks and the spawn happen only when field_9236 is false, and the returned result
        // is built from that same flag.
        if (!world.field_9236) {
            if (GlitchMod.globalGlitch != null && !GlitchMod.globalGlitch.method_31481()) {
                player.method_43496(class_2561.method_43470("§cГлитч уже существует в мире!"));
                return class_1271.method_22431(stack);
            }
            for (class_1657 p : world.method_8503().method_3760().method_14571()) {
                for (class_1799 s : p.method_31548().field_7547) {
                    if (s.method_7909() instanceof GlitchItem) {
                        // Stacks are compared by reference, so only the stack in use is skipped,
                        // and a second GlitchItem stack blocks the use even if it is in the same
                        // player's inventory.
                        if (s != stack) {
                            player.method_43496(class_2561.method_43470("§cГлитч уже у кого-то в инвентаре!"));
                            return class_1271.method_22431(stack);
                        }
                    }
                }
                for (class_1799 s : p.method_31548().field_7544) {
                    if (s.method_7909() instanceof GlitchItem && s != stack) {
                        player.method_43496(class_2561.method_43470("§cГлитч уже у кого-то в инвентаре!"));
                        return class_1271.method_22431(stack);
                    }
                }
            }

            // The spawn point starts three blocks out along method_5735. The loop tests that block
            // and the two above it, and on the first one whose method_26215 is false it moves the
            // spawn up one and stops without checking again. For example, a block at offset 0
            // moves the spawn from y to y+1.
            class_2338 spawnPos = player.method_24515().method_10079(player.method_5735(), 3);
            for (int i = 0; i < 3; i++) {
                if (!world.method_8320(spawnPos.method_10086(i)).method_26215()) {
                    spawnPos = spawnPos.method_10086(1);
                    break;
                }
            }

            GlitchEntity glitch = new GlitchEntity(GlitchEntities.GLITCH, world);
            glitch.method_5814(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5);

            // ===== ВОССТАНАВЛИВАЕМ СОСТОЯНИЕ =====
            glitch.setPhase(GlitchMod.savedPhase);
            glitch.setTrust(GlitchMod.savedTrust);
            glitch.setFirstCycleDone(GlitchMod.savedFirstCycleDone);
            // =======================================

            // Сбрасываем статические переменные после передачи
            GlitchMod.savedPhase = 1;
            GlitchMod.savedTrust = 0;
            GlitchMod.savedFirstCycleDone = false;

            world.method_8649(glitch);
            GlitchMod.globalGlitch = glitch;

            stack.method_7934(1);
            player.method_43496(class_2561.method_43470("§aГлитч вернулся!"));
        }
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public String method_7876() {
        return "item.glitchmod.glitch_item";
    }
}
