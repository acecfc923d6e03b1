/*
 * Runs a short-lived mob whose per-tick update (method_5773) plays a script keyed on lifeTimer.
 * The script moves through a hidden whisper phase, a stalking phase that freezes while the nearest
 * player faces it, a chase, and a final frenzy, then removes the monster at MAX_LIFE. Movement is
 * done by direct position shifts and teleports relative to that player, and every sound is a
 * packet sent only to them. Reaching killPlayer sets the static hasKilledPlayer, which halts every
 * instance's script while a background thread runs a timed sequence that ends by spawning a
 * GlitchEntity and clearing the flag.
 */
package net.mcreator.glitch;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2734;
import net.minecraft.class_2767;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class GlitchMonster extends class_1308 {

    /**
     * Counts script ticks since creation and picks the phase; it is never reset, and it stops
     * advancing while hasKilledPlayer is set.
     */
    private int lifeTimer = 0;
    private static final int MAX_LIFE = 600; // 30 секунд
    private int chaseSoundTimer = 0;
    private int surpriseSoundTimer = 0;
    /**
     * Advances only during ticks 100–239. If the player is watching when it reaches
     * TELEPORT_INTERVAL, it keeps growing and fires on the first later tick they look away.
     */
    private int teleportCooldown = 0;
    private boolean isChasing = false;
    private static final int CHASE_SOUND_INTERVAL = 60;
    private static final int SURPRISE_INTERVAL = 400; // 20 секунд
    private static final int TELEPORT_INTERVAL = 100;

    /**
     * Static, so one kill in progress freezes the script of every GlitchMonster until
     * respawnGlitchAfterDeath or resetKillFlag clears it.
     */
    private static boolean hasKilledPlayer = false;

    public GlitchMonster(class_1299<? extends class_1308> entityType, class_1937 level) {
        super(entityType, level);
        this.method_5684(true);
        this.method_5875(false);
        this.method_5665(class_2561.method_43470(""));
        this.method_5880(false);
        // Phases overwrite this base value (0.0, 0.3, 1.0, 1.5), but moveToward moves the monster
        // by its own speed argument rather than reading this value.
        this.method_5996(class_5134.field_23719).method_6192(1.0);
        // The renderer skips drawing while method_5767 reports this flag, so the monster starts
        // unseen.
        this.method_5648(true);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 9999.0)
                .method_26868(class_5134.field_23719, 1.0);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return false; // неуязвим
    }

    @Override
    public void method_5773() {
        // The base tick still runs even while the script below is frozen.
        super.method_5773();
        
        // Returning before the increment keeps the monster from vanishing at MAX_LIFE or calling
        // killPlayer again mid-sequence.
        if (hasKilledPlayer) {
            return;
        }
        
        lifeTimer++;
        
        if (lifeTimer >= MAX_LIFE) {
            vanish();
            return;
        }

        // With nobody within 30 blocks the phases are skipped, but lifeTimer has already advanced
        // toward MAX_LIFE.
        class_1657 nearestPlayer = this.method_37908().method_18460(this, 30.0);
        if (nearestPlayer == null) return;

        // рядом с игроком: слепота, тьма и редкие вспышки
        if (nearestPlayer.method_5739(this) < 20.0f && nearestPlayer instanceof class_3222 serverPlayer) {
            serverPlayer.method_6092(new class_1293(class_1294.field_5919, 20, 0, false, false));
            serverPlayer.method_6092(new class_1293(class_1294.field_38092, 40, 0, false, false));
            
            // 5 of 100 values, about 5% per tick, or roughly one flash a second at 20 ticks per
            // second.
            if (this.field_5974.method_43048(100) < 5) {
                serverPlayer.field_13987.method_14364(new class_2734(serverPlayer));
            }
        }

        this.method_5951(nearestPlayer, 180f, 180f);

        // Both values are read before any movement this tick, so later distance checks use the
        // pre-move distance.
        boolean isLooking = this.isPlayerLookingAt(nearestPlayer);
        double distance = this.method_5739(nearestPlayer);

        if (lifeTimer < 100) {
            this.method_5648(true);
            this.method_5996(class_5134.field_23719).method_6192(0.0);

            if (lifeTimer % 20 == 0) playSound(nearestPlayer, "whisper");

            if (lifeTimer == 95) {
                this.method_5648(false);
                playSound(nearestPlayer, "appear");
                flashPlayer(nearestPlayer);
            }
            return;
        }

        else if (lifeTimer < 240) {
            this.method_5648(false);
            if (isLooking) {
                this.method_5996(class_5134.field_23719).method_6192(0.0);
                if (lifeTimer % 15 == 0) playSound(nearestPlayer, "whisper");
                if (lifeTimer % 10 == 0) this.method_5648(!this.method_5767());
            } else {
                this.method_5996(class_5134.field_23719).method_6192(0.3);
                this.method_5648(true);
                moveToward(nearestPlayer, 0.3);
                if (lifeTimer % 12 == 0) playSound(nearestPlayer, "footstep");
            }

            teleportCooldown++;
            if (teleportCooldown >= TELEPORT_INTERVAL && !isLooking) {
                teleportCooldown = 0;
                teleportBehind(nearestPlayer);
                playSound(nearestPlayer, "surprise");
                flashPlayer(nearestPlayer);
            }

            if (lifeTimer % 15 == 0) {
                playSound(nearestPlayer, "heartbeat");
            }
            return;
        }

        else if (lifeTimer < 400) {
            this.method_5648(false);
            this.method_5996(class_5134.field_23719).method_6192(1.0);
            moveToward(nearestPlayer, 1.0);

            if (lifeTimer % 10 == 0) playSound(nearestPlayer, "chase");
            if (lifeTimer % 6 == 0) this.method_5648(!this.method_5767());

            // рывок: телепорт прямо перед игроком
            if (distance > 4.0 && lifeTimer % 30 == 0) {
                teleportAhead(nearestPlayer);
                playSound(nearestPlayer, "surprise");
                flashPlayer(nearestPlayer);
            }

            applyDarkness(nearestPlayer, 2);

            if (lifeTimer % 10 == 0) playSound(nearestPlayer, "heartbeat");
            // Uses the pre-move distance; the kill only starts for a server player, so other
            // players leave the flag unset and the script continues.
            if (distance < 2.0) killPlayer(nearestPlayer);
            return;
        }

        else if (lifeTimer >= 400) {
            this.method_5648(false);
            this.method_5996(class_5134.field_23719).method_6192(1.5);
            moveToward(nearestPlayer, 1.5);

            if (lifeTimer % 5 == 0) {
                flashPlayer(nearestPlayer);
                this.method_5648(!this.method_5767());
            }

            if (lifeTimer % 8 == 0) playSound(nearestPlayer, "chase");
            if (lifeTimer % 12 == 0) playSound(nearestPlayer, "surprise");

            applyDarkness(nearestPlayer, 3);

            // телепорты
            if (lifeTimer % 20 == 0) {
                teleportRandom(nearestPlayer);
                flashPlayer(nearestPlayer);
            }

            if (distance < 4.0 || lifeTimer > 580) {
                killPlayer(nearestPlayer);
            }
        }
    }

    /**
     * Normalises the full 3D offset but applies only x and z, keeping this Y, so a player above or
     * below shortens the step. Example: speed 1.0 on level ground moves 0.1 blocks per tick.
     * Within 1 block no move happens, which avoids normalising a near-zero vector.
     */
    private void moveToward(class_1657 player, double speed) {
        class_243 toPlayer = player.method_19538().method_1020(this.method_19538());
        double distance = toPlayer.method_1033();
        if (distance > 1.0) {
            class_243 dir = toPlayer.method_1029().method_1021(speed * 0.1);
            this.method_5814(this.method_23317() + dir.field_1352, this.method_23318(), this.method_23321() + dir.field_1350);
        }
    }

    /**
     * Negates x and z of method_5720's vector, drops y, and scales by 2. For (1,0,0) this places
     * the monster 2 blocks toward −x, always at the player's own height.
     */
    private void teleportBehind(class_1657 player) {
        class_243 behind = player.method_19538().method_1019(player.method_5720()
                .method_18805(-1.0, 0.0, -1.0).method_1021(2.0));
        this.method_5859(behind.field_1352, player.method_23318(), behind.field_1350);
    }

    /**
     * Same as teleportBehind without the negation and scaled by 1.5, so the monster lands in the
     * direction of that vector.
     */
    private void teleportAhead(class_1657 player) {
        class_243 ahead = player.method_19538().method_1019(player.method_5720().method_1021(1.5));
        this.method_5859(ahead.field_1352, player.method_23318(), ahead.field_1350);
    }

    /**
     * Picks a uniform angle and a radius between 2 and 7 blocks on a horizontal circle around the
     * player, at the player's height.
     */
    private void teleportRandom(class_1657 player) {
        double angle = this.field_5974.method_43058() * Math.PI * 2;
        double dist = 2 + this.field_5974.method_43058() * 5;
        class_243 pos = player.method_19538().method_1031(Math.cos(angle) * dist, 0, Math.sin(angle) * dist);
        this.method_5859(pos.field_1352, player.method_23318(), pos.field_1350);
    }

    /**
     * Sets the flag before anything else so the next tick already returns early. The thread's
     * sleeps total about 25 seconds. Changes to the monster or player go through server.execute so
     * they run on the server thread; packets and chat messages are sent straight from this thread.
     */
    private void killPlayer(class_1657 player) {
        if (player instanceof class_3222 sp) {
            hasKilledPlayer = true;
            // 600 ticks is 30 seconds, covering the whole sequence.
            sp.method_6092(new class_1293(class_1294.field_38092, 600, 2, false, false));
            sp.method_6092(new class_1293(class_1294.field_5919, 100, 0, false, false));
            sp.method_6092(new class_1293(class_1294.field_5909, 600, 1, false, false));

            
            // Captured before the thread starts so the tasks below can be queued back to the
            // server.
            MinecraftServer server = this.method_37908().method_8503();
            new Thread(() -> {
                try {
                    Thread.sleep(2000);
                    sp.field_13987.method_14364(new class_2767(
                        class_7923.field_41172.method_47983(GlitchSounds.MONSTER_MOANING),
                        class_3419.field_15251,
                        sp.method_23317(), sp.method_23318(), sp.method_23321(),
                        0.3f, 2.0f, 0L
                    ));
                    sp.method_43496(class_2561.method_43470("§7Ты слышишь шёпот за спиной..."));
                    
                    Thread.sleep(3000);
                    sp.field_13987.method_14364(new class_2734(sp));
                    sp.method_43496(class_2561.method_43470("§c§lТы оборачиваешься..."));
                    
                    Thread.sleep(2000);
                    server.execute(() -> this.method_5648(false));
                    sp.method_43496(class_2561.method_43470("§c§lМОНСТР СМОТРИТ НА ТЕБЯ!"));
                    
                    // обычное преследование
                    for (int i = 0; i < 10; i++) {
                        Thread.sleep(1000);
                        class_243 toPlayer = sp.method_19538().method_1020(this.method_19538());
                        double dist = toPlayer.method_1033();
                        if (dist > 0) {
                            class_243 dir = toPlayer.method_1029().method_1021(0.3);
                            server.execute(() -> this.method_5814(this.method_23317() + dir.field_1352, this.method_23318(), this.method_23321() + dir.field_1350));
                        }
                    }
                    
                    Thread.sleep(3000);
                    // monsterphase_sound на позиции монстра
                    sp.field_13987.method_14364(new class_2767(
                        class_7923.field_41172.method_47983(GlitchSounds.MONSTER_PHASE_SOUND),
                        class_3419.field_15251,
                        this.method_23317(), this.method_23318(), this.method_23321(),
                        2.5f, 0.3f, 0L
                    ));
                    sp.field_13987.method_14364(new class_2734(sp));
                    Thread.sleep(3000);
                    GlitchClientPacketHandler.sendScarePacket(sp);
                    sp.method_43496(class_2561.method_43470("§c§lПОСЛЕДНИЙ ВЗГЛЯД..."));
                    Thread.sleep(2000);
                    server.execute(() -> {
                        // Damage, removal and respawn share one task, so they happen in that fixed
                        // order within a single server step.
                        sp.method_5643(sp.method_48923().method_48812(this), 9999.0f);
                        this.method_5650(class_1297.class_5529.field_26999);

                        respawnGlitchAfterDeath(sp);
                    });
                } catch (InterruptedException e) {
                }
            }).start();
        }
    }


    /**
     * Sends nothing if method_31481 is true or method_5805 is false. Unknown type strings fall to
     * default and return.
     */
    private void playSound(class_1657 player, String type) {
        if (this.method_31481() || !this.method_5805()) return;

        if (player instanceof class_3222 sp) {
            class_3414 sound;
            float volume, pitch;

            switch(type) {
                case "whisper": sound = GlitchSounds.MONSTER_MOANING; volume = 0.3f; pitch = 1.8f; break;
                case "footstep": sound = GlitchSounds.MONSTER_MOANING; volume = 0.5f; pitch = 1.0f; break;
                case "heartbeat": sound = GlitchSounds.MONSTER_MOANING; volume = 0.8f; pitch = 0.4f; break;
                case "chase": sound = GlitchSounds.MONSTER_MOANING; volume = 1.2f; pitch = 0.7f; break;
                case "appear": sound = GlitchSounds.MONSTER_PHASE_SOUND; volume = 1.5f; pitch = 1.2f; break;
                case "surprise": sound = GlitchSounds.MONSTER_PHASE_SOUND; volume = 1.0f; pitch = 0.5f; break;
                default: return;
            }

            // Whisper and heartbeat are placed at the player's own position, so the monster's
            // distance doesn't affect them; the other sounds come from the monster's position.
            sp.field_13987.method_14364(new class_2767(
                class_7923.field_41172.method_47983(sound),
                class_3419.field_15251,
                type.equals("whisper") || type.equals("heartbeat") ? sp.method_23317() : this.method_23317(),
                type.equals("whisper") || type.equals("heartbeat") ? sp.method_23318() : this.method_23318(),
                type.equals("whisper") || type.equals("heartbeat") ? sp.method_23321() : this.method_23321(),
                volume, pitch, 0L
            ));
        }
    }

    /**
     * Level 2 gives darkness for 100 ticks, blindness amplifier 1 and a 30% flash chance. Level 3
     * gives 120 ticks, amplifier 1 and 40%. Called every tick, so the effects are constantly
     * refreshed.
     */
    private void applyDarkness(class_1657 player, int level) {
        if (player instanceof class_3222 sp) {
            sp.method_6092(new class_1293(class_1294.field_38092, 60 + level * 20, level, false, false));
            if (level > 1) sp.method_6092(new class_1293(class_1294.field_5919, 20, level / 2, false, false));
            if (this.field_5974.method_43048(100) < 10 + level * 10) {
                sp.field_13987.method_14364(new class_2734(sp));
            }
        }
    }

    private void flashPlayer(class_1657 player) {
        if (player instanceof class_3222 sp) {
            sp.field_13987.method_14364(new class_2734(sp));
        }
    }

    /**
     * Dot product of the method_5828 vector with the unit direction from the player's base
     * position to the monster's. A value above 0.7 counts as looking, a cone of about 45 degrees
     * if that vector is unit length.
     */
    private boolean isPlayerLookingAt(class_1657 player) {
        class_243 look = player.method_5828(1.0f);
        class_243 toMonster = this.method_19538().method_1020(player.method_19538()).method_1029();
        return look.method_1026(toMonster) > 0.7;
    }

    private void vanish() {
        this.method_5650(class_1297.class_5529.field_26999);
        System.out.println("[Монстр] Исчез бесследно");
    }
    
    /**
     * Does nothing on the client side. Any live GlitchMod.globalGlitch is removed first so only
     * the new one stays tracked. The replacement spawns 3 blocks toward +x and +z of the player
     * with trust 0 and phase 1, and clearing the flag lets other monsters resume.
     */
    private void respawnGlitchAfterDeath(class_1657 player) {
        if (this.method_37908().field_9236) return;
        
        if (GlitchMod.globalGlitch != null && !GlitchMod.globalGlitch.method_31481()) {
            GlitchMod.globalGlitch.method_5650(class_1297.class_5529.field_26999);
        }
        
        GlitchEntity glitch = new GlitchEntity(GlitchEntities.GLITCH, this.method_37908());
        glitch.method_5814(
            player.method_23317() + 3,
            player.method_23318(),
            player.method_23321() + 3
        );
        glitch.setFirstCycleDone(true);
        glitch.setTrust(0);
        glitch.setPhase(1);
        
        this.method_37908().method_8649(glitch);
        GlitchMod.globalGlitch = glitch;
        
        player.method_43496(class_2561.method_43470("§fГлитч: §fТы... в порядке? Извини, я не хотел. Я больше не буду."));
        
        hasKilledPlayer = false;
    }
    
    /**
     * Clears the shared flag from outside, letting every instance resume its script on the next
     * tick.
     */
    public static void resetKillFlag() {
        hasKilledPlayer = false;
    }
}
