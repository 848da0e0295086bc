/*
 * Dagger Android injector for EmojiActivity, with Builder as the factory that creates it.
 */
package app.di2;

import com.evveria.app.ui.emoji.EmojiActivity;

public interface EmojiActivitySubcomponent extends dagger.android.AndroidInjector<EmojiActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<EmojiActivity> {
    }
}
