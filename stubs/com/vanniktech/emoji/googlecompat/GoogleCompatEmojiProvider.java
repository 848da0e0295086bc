// Stand-in for vanniktech emoji's GoogleCompatEmojiProvider (emoji-google-compat 0.7.0 is not
// served here; the emoji library itself is the real com.vanniktech:emoji 0.7.0). It offers one
// category of common emoji, drawn as text by the platform's font (see EmojiCompat).
package com.vanniktech.emoji.googlecompat;

import androidx.emoji.text.EmojiCompat;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

public final class GoogleCompatEmojiProvider implements EmojiProvider {
    private static final int[] CODE_POINTS = {
        0x1F600, 0x1F602, 0x1F60A, 0x1F60D, 0x1F60E, 0x1F622, 0x1F44D, 0x1F44F, 0x1F389, 0x1F382,
        0x1F381, 0x2764, 0x1F3C0, 0x26BD, 0x1F3B5, 0x1F4DA, 0x1F3EB, 0x1F3E0, 0x1F697, 0x2708,
        0x1F3D6, 0x1F355, 0x1F37D, 0x2615, 0x1F436, 0x1F431, 0x1F4C5, 0x23F0, 0x1F48A, 0x1F6BF,
    };
    private static final String[] SHORTCODES = {
        "grinning", "joy", "blush", "heart_eyes", "sunglasses", "cry", "thumbsup", "clap", "tada", "birthday",
        "gift", "heart", "basketball", "soccer", "musical_note", "books", "school", "house", "car", "airplane",
        "beach_umbrella", "pizza", "fork_and_knife_with_plate", "coffee", "dog", "cat", "date", "alarm_clock", "pill", "shower",
    };

    private final EmojiCategory[] categories;

    /**
     * The EmojiCompat argument is ignored, unlike the library, which uses it to draw each emoji.
     */
    public GoogleCompatEmojiProvider(EmojiCompat emojiCompat) {
        Emoji[] emojis = new Emoji[CODE_POINTS.length];
        for (int i = 0; i < emojis.length; i++) {
            emojis[i] = new Emoji(CODE_POINTS[i], new String[]{SHORTCODES[i]}, 0, false);
        }
        categories = new EmojiCategory[]{new EmojiCategory() {
            @Override
            public Emoji[] getEmojis() {
                return emojis;
            }

            @Override
            public int getIcon() {
                // Platform star and untitled label, unlike the library's own icon and name per
                // category.
                return android.R.drawable.star_on;
            }

            @Override
            public int getCategoryName() {
                return android.R.string.untitled;
            }
        }};
    }

    @Override
    public EmojiCategory[] getCategories() {
        return categories;
    }
}
