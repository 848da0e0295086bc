/*
 * Sets the search fragment's view model factory, navigator and schedulers by writing its
 * package-private fields directly, one static method per field. All three must be set before
 * onViewCreated, which reads them.
 */
package app.emoji.picker;

import androidx.lifecycle.ViewModelProvider;

import app.di3.ExecutorsModule;

public final class EmojiSearchFragmentInjector {

    public static void injectViewModelFactory(EmojiSearchFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(EmojiSearchFragment instance,
                                       EmojiNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectSchedulers(EmojiSearchFragment instance,
                                        ExecutorsModule schedulers) {
        instance.schedulers = schedulers;
    }
}
