/*
 * GlitchEntity is a creature whose behaviour is driven by a synced phase value from 1 to 4. While
 * neither firstCycleDone nor monsterWasSpawned is set, a counter advances the phase every 24000
 * updates, and after phase 3 it replaces itself with a GlitchMonster. Each update it also plays a
 * phase sound, turns toward and may follow the nearest player within 30 blocks, and sends that
 * player phase-specific chat lines. Interacting with it turns it into a GLITCH_ITEM stack. Its
 * trust, cycle flag and phase are copied into GlitchMod static fields, which the constructor of
 * any later instance reads back in.
 */
package net.mcreator.glitch;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1361;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2767;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

public class GlitchEntity extends class_1308 {
    /**
     * Synced phase value read by getPhase. The auto-cycle and respawnAfterMonster only write 1 to
     * 3, while setTrust can also write 4.
     */
    private static final class_2940<Integer> PHASE = class_2945.method_12791(GlitchEntity.class, class_2943.field_13327);
    /**
     * Counts method_5773 calls toward the 24000-call phase step. It is held at 0 once either cycle
     * flag is set.
     */
    private int phaseTimer = 0;
    private boolean isFollowing = false;
    private final Random random = new Random();
    private int talkTimer = 0;
    private int trust = 0;
    /**
     * Together with monsterWasSpawned, this gates the automatic phase cycle: if either is true,
     * phases change only through setPhase or setTrust.
     */
    private boolean firstCycleDone = false;
    private int jumpCooldown = 0;
    /**
     * Horizontal position from the previous following step, used to count calls in which x and z
     * did not change at all.
     */
    private double prevX = 0, prevZ = 0;
    private int stuckCounter = 0;

    private int soundTimer = 0;
    /**
     * Number of consecutive calls with a player within 8 blocks that must pass before one phase
     * sound is played.
     */
    private static final int SOUND_INTERVAL = 300;

    private boolean monsterWasSpawned = false;

    public GlitchEntity(class_1299<? extends class_1308> entityType, class_1937 level) {
        super(entityType, level);
        this.method_5684(true);
        this.method_5971();
        this.method_5841().method_12778(PHASE, 1);

        // The check against 0 only skips copying the default, so a saved trust of 0 gives the same
        // result either way.
        if (GlitchMod.savedTrust != 0) {
            this.trust = GlitchMod.savedTrust;
        }
        // Restoring firstCycleDone also sets monsterWasSpawned, so a restored instance never runs
        // the automatic phase cycle again.
        if (GlitchMod.savedFirstCycleDone) {
            this.firstCycleDone = true;
            this.monsterWasSpawned = true;
        }
    }

    /**
     * Base attribute set with three fixed values, used wherever this entity type's attributes are
     * built.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 9999.0D)
                .method_26868(class_5134.field_23719, 0.25D)
                .method_26868(class_5134.field_23717, 30.0D);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.method_5841().method_12784(PHASE, 1);
    }

    @Override
    protected void method_5959() {
        // Registers a single class_1361 entry at priority 1 for class_1657 with 10.0F; no other
        // entries are added.
        this.field_6201.method_6277(1, new class_1361(this, class_1657.class, 10.0F));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The 9999.0F passed to method_6033 is the same number given to field_23716 in
        // createAttributes, and it is reapplied on every call.
        this.method_6033(9999.0F);
        this.method_5684(true);

        // === АВТОСМЕНА ФАЗ ТОЛЬКО ДО ПОЯВЛЕНИЯ МОНСТРА ===
        if (!this.firstCycleDone && !this.monsterWasSpawned) {
            // Worked example: starting at phase 1, phase 2 arrives after 24000 calls and phase 3
            // after 48000. At 72000 calls nextPhase is 4, so turnIntoMonster runs instead of
            // writing phase 4.
            this.phaseTimer++;
            final int phaseDuration = 24000;
            if (this.phaseTimer >= phaseDuration) {
                this.phaseTimer = 0;
                int nextPhase = this.getPhase() + 1;
                if (nextPhase > 3) {
                    this.turnIntoMonster();
                    // Returning here skips following, talking and the jumpCooldown decrement for
                    // this call, because the instance has just removed itself.
                    return;
                }
                this.method_5841().method_12778(PHASE, nextPhase);
                System.out.println("[Глитч] Автосмена на фазу " + nextPhase);
            }
        } else {
            // Первый цикл завершён — автосмена отключена
            this.phaseTimer = 0;
        }

        // Звуки ТОЛЬКО если игрок рядом (менее 8 блоков)
        if (!this.method_37908().field_9236) {
            // чанк глитча снова загружен — это он и есть
            if (GlitchMod.globalGlitch != null && GlitchMod.globalGlitch.method_31481()
                    && !GlitchMod.globalGlitch.method_35049().method_31486()) GlitchMod.globalGlitch = this;
            // Searching on an 8-block radius triggers the timer, but playPhaseSound delivers to
            // every player closer than 16, so players farther than 8 can hear a sound they did not
            // trigger.
            class_1657 nearPlayer = this.method_37908().method_18460(this, 8.0);
            if (nearPlayer != null && !this.method_31481()) {
                this.soundTimer++;
                if (this.soundTimer >= SOUND_INTERVAL) {
                    this.soundTimer = 0;
                    int curPhase = this.getPhase();
                    if (curPhase >= 1 && curPhase <= 3) {
                        playPhaseSound(curPhase);
                    }
                }
            } else {
                // Resetting here means the 300 calls must be consecutive; a single call with no
                // player in range restarts the count.
                this.soundTimer = 0;
            }
        }

        // === СЛЕДОВАНИЕ И ЛОГИКА ТЕЛЕПОРТА ===
        class_1657 targetPlayer = this.method_37908().method_18460(this, 30.0);
        // Players at 20 to 30 blocks are still faced and followed, but they get no chat lines.
        if (targetPlayer != null) {
            this.method_5951(targetPlayer, 180, 180);

            int phase = this.getPhase();
            // In phases 3 and 4 the isFollowing flag is ignored, and the else branch stops
            // navigation on every call.
            if (this.isFollowing && phase != 3 && phase != 4) {
                double distance = this.method_5739(targetPlayer);

                if (distance > 5.0) {
                    // Beyond 5 blocks, movement goes through method_5942 path following at speed
                    // 0.35.
                    this.method_5942().method_6335(targetPlayer, 0.35);
                } else if (distance > 2.0) {
                    // Between 2 and 5 blocks, the entity is moved directly by 0.08 along the
                    // horizontal unit vector toward the player. Example: dx=3, dz=4 gives len=5,
                    // so x grows by 0.048 and z by 0.064. At 2 blocks or closer it does not move.
                    double dx = targetPlayer.method_23317() - this.method_23317();
                    double dz = targetPlayer.method_23321() - this.method_23321();
                    double len = Math.sqrt(dx * dx + dz * dz);
                    // A len of 0 would mean dividing by zero, so no step is taken when the player
                    // is directly above or below.
                    if (len > 0) {
                        double speed = 0.08;
                        this.method_5814(
                                this.method_23317() + (dx / len) * speed,
                                this.method_23318(),
                                this.method_23321() + (dz / len) * speed
                        );
                    }
                }

                // Exact equality only counts calls in which neither branch moved the entity at
                // all.
                if (this.method_23317() == prevX && this.method_23321() == prevZ) {
                    stuckCounter++;
                } else {
                    stuckCounter = 0;
                }
                prevX = this.method_23317();
                prevZ = this.method_23321();

                // More than 5 unmoved calls in a row, with the player over 0.5 higher, triggers a
                // jump attempt. The counter restarts even if tryJump is still on cooldown.
                if (stuckCounter > 5 && targetPlayer.method_23318() > this.method_23318() + 0.5) {
                    tryJump();
                    stuckCounter = 0;
                }
                // A second jump path fires whenever method_6357 reports true and the player is
                // higher. It shares the same 10-call cooldown.
                if (this.method_5942().method_6357() && targetPlayer.method_23318() > this.method_23318() + 0.5) {
                    tryJump();
                }

                // When the state at the entity's block position or the position above satisfies
                // method_26212, the entity is lifted 0.5 per call until neither does.
                if (this.method_37908().method_8320(this.method_24515()).method_26212(this.method_37908(), this.method_24515())
                        || this.method_37908().method_8320(this.method_24515().method_10084()).method_26212(this.method_37908(), this.method_24515().method_10084())) {
                    this.method_5814(this.method_23317(), this.method_23318() + 0.5, this.method_23321());
                }
            } else {
                this.method_5942().method_6340();
            }

            if (!this.method_37908().field_9236 && targetPlayer.method_5739(this) < 20.0F) {
                this.talkTimer++;
                // The threshold is redrawn on every call, from 3600 to 5999. A phrase therefore
                // fires the first time the counter beats a fresh draw: never before 3601 calls,
                // and always by 6000. The counter is not reset when the player leaves the 20-block
                // range.
                if (this.talkTimer > 3600 + this.random.nextInt(2400)) {
                    this.talkTimer = 0;
                    sendRandomPhrase(targetPlayer);
                }
            }
        }

        // This decrement sits outside the player check, so cooldowns expire even with no player
        // nearby.
        if (this.jumpCooldown > 0) this.jumpCooldown--;
    }

    private void playPhaseSound(int phase) {
        class_3414 soundEvent;
        float volume;
        switch (phase) {
            case 1:
                soundEvent = GlitchSounds.PHASE1_SOUND;
                volume = 0.35f;
                break;
            case 2:
                soundEvent = GlitchSounds.PHASE2_SOUND;
                volume = 0.40f;
                break;
            case 3:
                soundEvent = GlitchSounds.PHASE3_SOUND;
                volume = 0.25f;
                break;
            default:
                return;
        }

        // Sounds are sent as one packet per player, not played into the world. Only players in the
        // method_3760 list closer than 16 receive them.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            for (class_3222 player : serverWorld.method_8503().method_3760().method_14571()) {
                if (player.method_5739(this) < 16.0f) {
                    player.field_13987.method_14364(
                        new class_2767(
                            class_7923.field_41172.method_47983(soundEvent),
                            class_3419.field_15251,
                            this.method_23317(), this.method_23318(), this.method_23321(),
                            volume, 1.0f, 0L
                        )
                    );
                }
            }
        }
    }

    private void tryJump() {
        // Both the 10-call cooldown and method_24828 must allow it; otherwise the attempt is
        // silently dropped.
        if (this.jumpCooldown <= 0 && this.method_24828()) {
            this.method_6100(true);
            this.jumpCooldown = 10;
        }
    }

    private void turnIntoMonster() {
        if (!this.method_37908().field_9236) {
            // Setting this flag before removal ensures the auto-cycle check fails even if another
            // update reaches this instance.
            this.monsterWasSpawned = true;

            GlitchMonster monster = new GlitchMonster(GlitchEntities.GLITCH_MONSTER, this.method_37908());
            // The monster appears 1.5 above this entity's position; the entity is then removed and
            // the global reference cleared.
            monster.method_5814(this.method_23317(), this.method_23318() + 1.5, this.method_23321());
            this.method_37908().method_8649(monster);

            this.method_5650(class_1297.class_5529.field_26999);
            GlitchMod.globalGlitch = null;
            System.out.println("[Глитч] Превратился в монстра! Автомат отключён навсегда.");
        }
    }

    /**
     * Leaves the entity in phase 2 with trust 0 and both cycle flags set, so from now on phase
     * only changes through setPhase or setTrust. GlitchMod.savedTrust is not touched here.
     */
    public void respawnAfterMonster() {
        if (!this.method_37908().field_9236) {
            this.firstCycleDone = true;
            this.monsterWasSpawned = true;
            this.trust = 0;
            this.phaseTimer = 0;
            this.method_5841().method_12778(PHASE, 2);
            System.out.println("[Глитч] Вернулся после монстра, автомат отключён");
        }
    }

    /**
     * Picks a uniformly random line for the current phase: 15 lines each for phases 1 to 3 and 10
     * for phase 4. The line is sent only to the given player.
     */
    private void sendRandomPhrase(class_1657 player) {
        int phase = this.getPhase();
        String[] phrases1 = {
            "Глитч: Ты слышишь этот звук? Он повсюду.",
            "Глитч: Ветви деревьев тянутся к тебе… или это ветер?",
            "Глитч: Каждый твой шаг оставляет отпечаток.",
            "Глитч: Интересно, что ты видишь в этих облаках?",
            "Глитч: Где-то далеко кто-то открывает дверь…",
            "Глитч: Я заметил, как ты смотришь на закат. Красиво, правда?",
            "Глитч: Ты часто задумываешься о том, что останется после тебя?",
            "Глитч: Я чувствую, как ты дышишь. Это успокаивает.",
            "Глитч: Ты когда-нибудь пытался считать звёзды?",
            "Глитч: Иногда тишина говорит громче слов.",
            "Глитч: Ты не боишься одиночества, но оно боится тебя.",
            "Глитч: Я вижу твой путь. Он длинный, но интересный.",
            "Глитч: Этот мир создан из света и теней… как и ты.",
            "Глитч: Ты знаешь, что я чувствую твоё настроение?",
            "Глитч: Где-то там, за горизонтом, ждёт новый рассвет."
        };
        String[] phrases2 = {
            "Глитч: Ты заметил, как воздух стал плотнее?",
            "Глитч: Мои глаза видят что-то, что скрыто от других.",
            "Глитч: Что-то меняется. Я не могу объяснить.",
            "Глитч: Ты уверен, что ты здесь один?",
            "Глитч: Между нами… появляется что-то новое.",
            "Глитч: Твои шаги звучат по-другому сегодня.",
            "Глитч: Я запоминаю каждый твой жест.",
            "Глитч: Этот мир… он не такой, как кажется.",
            "Глитч: Мы связаны нитями, которые не видны.",
            "Глитч: Тьма не страшна, если знать, кто в ней находится.",
            "Глитч: Ты слышишь это эхо? Оно повторяет твои мысли.",
            "Глитч: На горизонте что-то мерцает. Не хочешь проверить?",
            "Глитч: Ты не замечал, как иногда время течёт назад?",
            "Глитч: Я чувствую, как мир вокруг нас меняется.",
            "Глитч: Тени становятся длиннее… и живее."
        };
        String[] phrases3 = {
            "Глитч: Где я? Где ты? Где всё?",
            "Глитч: Я теряю нить… нить, что связывает нас.",
            "Глитч: Ты слышишь этот звон? Он всё ближе.",
            "Глитч: Реальность… она растворяется.",
            "Глитч: Я не знаю, кто я… но знаю, кто ты.",
            "Глитч: Мы оба идём по краю пропасти.",
            "Глитч: Тени становятся длиннее… и живее.",
            "Глитч: Мои воспоминания… они ложные.",
            "Глитч: Я чувствую, как мир рушится вокруг.",
            "Глитч: Ты единственный, кто остаётся реальным.",
            "Глитч: Голоса в голове становятся громче…",
            "Глитч: Я пытаюсь вспомнить, но память исчезает.",
            "Глитч: Время течёт в обе стороны одновременно.",
            "Глитч: Ты не боишься того, что может случиться?",
            "Глитч: Я вижу трещины в этом мире."
        };
        String[] phrases4 = {
            "Глитч: Ты чувствуешь холод? Он идёт от меня.",
            "Глитч: Где-то там, за спиной, кто-то стоит…",
            "Глитч: Мы ещё встретимся… в темноте.",
            "Глитч: Я оставляю следы, которые ты не видишь.",
            "Глитч: Ты не слышишь? Это моё дыхание.",
            "Глитч: Скоро всё станет ясно… или нет.",
            "Глитч: Я вижу тебя даже сквозь стены.",
            "Глитч: Ты готов к тому, что будет?",
            "Глитч: Я уже рядом. Ты чувствуешь?",
            "Глитч: У каждого есть тень. Я — твоя."
        };

        String phrase = "";
        switch (phase) {
            case 1: phrase = phrases1[this.random.nextInt(phrases1.length)]; break;
            case 2: phrase = phrases2[this.random.nextInt(phrases2.length)]; break;
            case 3: phrase = phrases3[this.random.nextInt(phrases3.length)]; break;
            default:
                // Фазы выше третьей используют фразы четвёртой фазы
                if (phase < 1) return;
                phrase = phrases4[this.random.nextInt(phrases4.length)];
                break;
        }
        player.method_43496(class_2561.method_43470(phrase));
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Handled only where field_9236 is false and only for hand field_5808; every other case
        // falls through to the superclass.
        if (!player.method_37908().field_9236 && hand == class_1268.field_5808) {
            // Each online player's field_7547 and field_7544 lists are scanned, and one existing
            // GlitchItem blocks pickup with field_5814. The scan includes the interacting player
            // too.
            for (class_1657 otherPlayer : this.method_37908().method_8503().method_3760().method_14571()) {
                for (class_1799 stack : otherPlayer.method_31548().field_7547) {
                    if (stack.method_7909() instanceof GlitchItem) {
                        player.method_43496(class_2561.method_43470("§cГлитч уже у кого-то в инвентаре!"));
                        return class_1269.field_5814;
                    }
                }
                for (class_1799 stack : otherPlayer.method_31548().field_7544) {
                    if (stack.method_7909() instanceof GlitchItem) {
                        player.method_43496(class_2561.method_43470("§cГлитч уже у кого-то в инвентаре!"));
                        return class_1269.field_5814;
                    }
                }
            }
            // State is copied into GlitchMod before removal, so a new instance constructed later
            // can read back the trust and cycle flag.
            GlitchMod.savedPhase = this.getPhase();
            GlitchMod.savedTrust = this.trust;
            GlitchMod.savedFirstCycleDone = this.firstCycleDone;
            GlitchMod.savedPhaseTimer = this.phaseTimer;

            class_1799 glitchStack = new class_1799(GlitchMod.GLITCH_ITEM);
            // If method_7394 cannot fit the stack, it is passed to method_7328 instead, so the
            // item is not lost when the inventory is full.
            if (!player.method_31548().method_7394(glitchStack)) {
                player.method_7328(glitchStack, false);
            }
            this.method_5650(class_1297.class_5529.field_26999);
            GlitchMod.globalGlitch = null;
            player.method_43496(class_2561.method_43470("§aГлитч: Возьми меня с собой..."));
            return class_1269.field_5812;
        }
        return super.method_5992(player, hand);
    }

    /**
     * Reads the synced value rather than a field, so every reader sees the same value that
     * setPhase and the auto-cycle write.
     */
    public int getPhase() {
        return this.method_5841().method_12789(PHASE);
    }

    public void setPhase(int phase) {
        this.method_5841().method_12778(PHASE, phase);
        System.out.println("[Глитч] Ручная смена на фазу " + phase);
    }

    public int getTrust() { return this.trust; }
    /**
     * The trust value is also stored in GlitchMod.savedTrust. Phase follows trust only after both
     * cycle flags are set. Mapping: 5 or more gives 1, 1 to 4 gives 2, -3 to 0 gives 3, and below
     * -3 gives 4. Example: trust 0 gives phase 3, and -4 gives phase 4.
     */
    public void setTrust(int trust) {
        this.trust = trust;
        GlitchMod.savedTrust = trust;
        System.out.println("[Глитч] Trust изменён на " + trust);
        if (this.firstCycleDone && this.monsterWasSpawned) {
            int phaseFromTrust;
            if (trust >= 5) phaseFromTrust = 1;
            else if (trust >= 1) phaseFromTrust = 2;
            else if (trust >= -3) phaseFromTrust = 3;
            else phaseFromTrust = 4;
            this.setPhase(phaseFromTrust);
            System.out.println("[Глитч] Фаза обновлена до " + phaseFromTrust + " (trust=" + trust + ")");
        }
    }

    public boolean isFollowing() { return this.isFollowing; }
    /**
     * Clearing the flag also calls method_6340 at once, instead of waiting for the next update's
     * else branch.
     */
    public void setFollowing(boolean following) {
        this.isFollowing = following;
        if (!following) this.method_5942().method_6340();
    }

    public boolean isFirstCycleDone() { return this.firstCycleDone; }
    /**
     * Unlike the constructor, this does not set monsterWasSpawned, but setting it true still stops
     * the auto-cycle. setTrust only drives the phase once both flags are true.
     */
    public void setFirstCycleDone(boolean done) {
        this.firstCycleDone = done;
        GlitchMod.savedFirstCycleDone = done;
        System.out.println("[Глитч] firstCycleDone установлен в " + done);
    }

    /**
     * The returned value may lag the saved copy, because the constructor does not restore
     * phaseTimer from GlitchMod.savedPhaseTimer.
     */
    public int getPhaseTimer() { return this.phaseTimer; }
}
