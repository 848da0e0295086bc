// Stand-in for androidx.emoji's BundledEmojiCompatConfig (see EmojiCompat): no font is bundled.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(Context context) {
    }
}
