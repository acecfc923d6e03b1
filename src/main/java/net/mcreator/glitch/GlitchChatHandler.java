/*
 * Lets one shared Glitch entity answer server chat: a registered chat listener reads
 * GlitchMod.globalGlitch, lowercases the message text, and picks the first rule that matches among
 * follow, stop, kind words, rude words and a reply chosen by the entity's phase. The matching rule
 * may change following or trust on the entity, and each message that reaches the rules gets a
 * reply sent only to the player who wrote it.
 */
package net.mcreator.glitch;

import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.class_2561;

public class GlitchChatHandler {

    private static final String[] KIND_WORDS = {"спасибо", "друг", "привет", "люблю", "молодец", "хороший"};
    private static final String[] RUDE_WORDS = {"уйди", "ненавижу", "отстань", "дурак", "тупой", "заткнись"};

    public static void register() {
        // Глитч отвечает на сообщения в чате, пока он жив в мире
        ServerMessageEvents.CHAT_MESSAGE.register((message, sender, params) -> {
            GlitchEntity glitch = GlitchMod.globalGlitch;
            // When no Glitch is set, or method_31481 reports true for it, the message passes with
            // no reply and no change.
            if (glitch == null || glitch.method_31481()) return;

            String text = message.method_46291().method_10851().toLowerCase();
            String answer;
            // Checks run in this order, stop at the first hit and match plain substrings, so
            // "стой, спасибо" stops the Glitch without raising trust, and "приветствую" counts as
            // kind because it contains "привет".
            if (text.contains("иди за мной")) {
                glitch.setFollowing(true);
                answer = "Хорошо, я иду за тобой.";
            } else if (text.contains("стой")) {
                glitch.setFollowing(false);
                answer = "Ладно, я подожду здесь.";
            } else if (containsAny(text, KIND_WORDS)) {
                glitch.setTrust(glitch.getTrust() + 1);
                answer = "Мне тепло от твоих слов... Я начинаю тебе доверять.";
            } else if (containsAny(text, RUDE_WORDS)) {
                glitch.setTrust(glitch.getTrust() - 1);
                answer = "Зачем ты так? Мне больно...";
            } else {
                // Phases 1 to 3 each have their own reply; any other value, such as 0 or 4, gives
                // the last one.
                switch (glitch.getPhase()) {
                    case 1: answer = "Я слушаю тебя. Расскажи ещё."; break;
                    case 2: answer = "Ты что-то сказал? Здесь стало так тихо..."; break;
                    case 3: answer = "Слова... они путаются... кто ты?"; break;
                    default: answer = "Поздно говорить."; break;
                }
            }
            sender.method_43496(class_2561.method_43470("Глитч: " + answer));
        });
    }

    private static boolean containsAny(String text, String[] words) {
        for (String word : words) {
            if (text.contains(word)) return true;
        }
        return false;
    }
}
