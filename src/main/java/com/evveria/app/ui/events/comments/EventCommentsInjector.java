/*
 * Assigns the comments navigator that EventCommentsActivity uses in onCreate; it must run before
 * that call.
 */
package com.evveria.app.ui.events.comments;

import app.comments.CommentsNavigator;

public final class EventCommentsInjector {
    public static void injectPresenter(EventCommentsActivity instance, CommentsNavigator presenter) {
        instance.presenter = presenter;
    }
}
