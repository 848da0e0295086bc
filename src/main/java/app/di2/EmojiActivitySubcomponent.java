package app.di2;

import com.evveria.app.ui.emoji.EmojiActivity;

/**
 * Subcomponent for EmojiActivity; Builder must keep the same type argument.
 */
public interface EmojiActivitySubcomponent extends uk.b_2<EmojiActivity> {

    interface Builder extends uk.b_2.a_2<EmojiActivity> {
    }
}
