package com.evveria.app.ui.documents.tutorial;

import tutorialnavigation.TutorialMagicPresenter;

/**
 * Injects the dependencies of a {@link TutorialMagicActivity}.
 */
public final class TutorialMagicInjector {
    /**
     * Sets the package-visible presenter field. It must run before the activity's onCreate.
     */
    public static void injectPresenter(TutorialMagicActivity instance, TutorialMagicPresenter presenter) {
        instance.presenter = presenter;
    }
}
