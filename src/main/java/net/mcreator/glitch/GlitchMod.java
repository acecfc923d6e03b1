/*
 * Tracks one server-wide Glitch entity in globalGlitch and carries its progress between spawns
 * through the saved fields. Those fields are copied from the entity when any player disconnects
 * and are read back whenever a new entity is created here or by GlitchItem. Join, death-respawn
 * and a 20-tick timer all lead into spawnGlitchForPlayer. Each of these paths first checks
 * isGlitchItemAnywhere, so no entity is created while a GlitchItem exists in an inventory or as a
 * nearby dropped item.
 */
package net.mcreator.glitch;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class GlitchMod implements ModInitializer {
    public static final String MOD_ID = "glitchmod";
    public static final class_1792 GLITCH_ITEM = new GlitchItem(new class_1792.class_1793().method_7889(1));
    public static GlitchEntity globalGlitch = null;

    public static int savedPhase = 1;
    public static int savedTrust = 0;
    public static boolean savedFirstCycleDone = false;
    public static int savedPhaseTimer = 0;

    private static int checkCooldown = 0;

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "glitch_item"), GLITCH_ITEM);
        GlitchEntities.register();
        FabricDefaultAttributeRegistry.register(GlitchEntities.GLITCH, GlitchEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(GlitchEntities.GLITCH_MONSTER, GlitchMonster.createAttributes());
        GlitchChatHandler.register();
        GlitchSounds.register();

        // При ВЫХОДЕ игрока — запоминаем всё
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // This runs on every player's disconnect, and only while the entity is still present,
            // so the most recent disconnect's snapshot is the one that stays.
            if (globalGlitch != null && !globalGlitch.method_31481()) {
                savedPhase = globalGlitch.getPhase();
                savedTrust = globalGlitch.getTrust();
                savedFirstCycleDone = globalGlitch.isFirstCycleDone();
                savedPhaseTimer = globalGlitch.getPhaseTimer();
                System.out.println("[Глитч] Сохранено состояние при выходе: фаза " + savedPhase);
            }
        });

        // Проверка каждые 20 тиков
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The counter resets at 20, so the respawn check runs once every 20 server ticks.
            checkCooldown++;
            if (checkCooldown >= 20) {
                checkCooldown = 0;
                checkAndRespawnGlitch(server);
            }
        });

        // При входе игрока
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            // Join skips the spawn while a tracked entity is present. The death hook below has no
            // such test and relies on the guard inside spawnGlitchForPlayer.
            if (globalGlitch == null || globalGlitch.method_31481()) {
                if (!isGlitchItemAnywhere(player)) {
                    spawnGlitchForPlayer(player, false);
                }
            }
        });

        // При смерти игрока — ТОЖЕ спавним глитча
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // This passes isRespawn false, so if savedFirstCycleDone is false, a player who
            // respawns gets the same greeting as on first join.
            if (!isGlitchItemAnywhere(newPlayer)) {
                spawnGlitchForPlayer(newPlayer, false);
            }
        });

        System.out.println("Глитч мод загружен! Глитч бессмертен и помнит всё...");
    }

    /**
     * Returns true if any online player holds a GlitchItem in field_7547 or field_7544, or if a
     * dropped item entity carrying one lies within 30 blocks on each axis of this player. Dropped
     * items near other players are not searched.
     */
    private static boolean isGlitchItemAnywhere(class_3222 player) {
        class_1937 world = player.method_37908();
        for (class_1657 p : world.method_8503().method_3760().method_14571()) {
            for (class_1799 stack : p.method_31548().field_7547) {
                if (stack != null && stack.method_7909() instanceof GlitchItem) return true;
            }
            for (class_1799 stack : p.method_31548().field_7544) {
                if (stack != null && stack.method_7909() instanceof GlitchItem) return true;
            }
        }
        class_238 checkBox = new class_238(
                player.method_24515().method_10069(-30, -30, -30),
                player.method_24515().method_10069(30, 30, 30)
        );
        for (class_1542 item : world.method_18467(class_1542.class, checkBox)) {
            if (item.method_6983().method_7909() instanceof GlitchItem) return true;
        }
        return false;
    }

    private static void checkAndRespawnGlitch(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            // A spawn for one player sets globalGlitch, and this test then sees the new entity
            // when it checks the remaining players in the list.
            if (globalGlitch != null && !globalGlitch.method_31481()) continue;
            if (isGlitchItemAnywhere(player)) continue;
            spawnGlitchForPlayer(player, true);
        }
    }

    private static void spawnGlitchForPlayer(class_3222 player, boolean isRespawn) {
        class_1937 world = player.method_37908();
        // Returns when the tracked entity exists and either method_31481 is false or its
        // method_35049 value reports method_31486 false.
        if (globalGlitch != null && (!globalGlitch.method_31481() || !globalGlitch.method_35049().method_31486())) return;
        if (isGlitchItemAnywhere(player)) return;

        // Each axis separately gets +3 or -3, giving one of four diagonal spots. The int casts
        // truncate, so an x of 10.7 with +3 becomes 13 and is then centred at 13.5.
        int offsetX = player.method_6051().method_43056() ? 3 : -3;
        int offsetZ = player.method_6051().method_43056() ? 3 : -3;
        int x = (int) player.method_23317() + offsetX;
        int z = (int) player.method_23321() + offsetZ;
        int y = (int) player.method_23318();

        GlitchEntity glitch = new GlitchEntity(GlitchEntities.GLITCH, world);
        glitch.method_5814(x + 0.5, y, z + 0.5);

        // Saved values are applied only when the phase is not 1 or the flag is set, so phase 1
        // with trust 5 and the flag false restores no trust. Unlike GlitchItem, this method leaves
        // the saved fields as they are.
        if (savedPhase != 1 || savedFirstCycleDone) {
            glitch.setPhase(savedPhase);
            glitch.setTrust(savedTrust);
            glitch.setFirstCycleDone(savedFirstCycleDone);
        }

        world.method_8649(glitch);
        globalGlitch = glitch;

        // ПЕРВЫЙ СПАВН — отправляем приветствие
        if (!isRespawn && !savedFirstCycleDone) {
            player.method_43496(class_2561.method_43470("Глитч: Привет... я рад, что ты здесь. Просто пиши мне в чат, и я отвечу."));
        }
        // ПОВТОРНОЕ ПОЯВЛЕНИЕ (периодическая проверка) — отправляем сообщение
        else if (isRespawn && savedFirstCycleDone) {
            // Разные сообщения в зависимости от фазы
            String message;
            if (savedPhase == 1) {
                message = "Привет... я снова здесь. Ты думал, что избавился от меня?";
            } else if (savedPhase == 2) {
                message = "Я вернулся... и я чувствую, что ты меня боишься.";
            } else if (savedPhase == 3) {
                message = "Ты не сможешь сбежать от меня. Я всегда буду рядом.";
            } else {
                message = "Я бессмертен. Ты это понял?";
            }
            player.method_43496(class_2561.method_43470("§c§lГлитч: §c" + message));
        }

        System.out.println("[Глитч] Создан с фазой " + glitch.getPhase() + " (respawn=" + isRespawn + ")");
    }
}
