package com.evveria.app.ui.emoji;

import app.emoji.picker.EmojiNavigator;

/**
 * Injects the dependencies of an {@link EmojiActivity}.
 */
public final class EmojiActivityInjector {
    /**
     * Must run before EmojiActivity.onCreate, which calls presenter without a null check.
     */
    public static void injectPresenter(EmojiActivity instance, EmojiNavigator presenter) {
        instance.presenter = presenter;
    }
}
