/*
 * Dagger Android injector for EmojiSearchFragment, with a Builder factory typed to it.
 */
package app.di2;

import app.emoji.picker.EmojiSearchFragment;

public interface EmojiSearchFragmentSubcomponent extends dagger.android.AndroidInjector<EmojiSearchFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<EmojiSearchFragment> {}
}
