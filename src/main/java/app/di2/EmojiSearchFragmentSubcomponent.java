package app.di2;

import app.emoji.picker.EmojiSearchFragment;

/**
 * Subcomponent for EmojiSearchFragment; its Builder must name the same type argument.
 */
public interface EmojiSearchFragmentSubcomponent extends uk.b_2<EmojiSearchFragment> {
    interface Builder extends uk.b_2.a_2<EmojiSearchFragment> {}
}
