/*
 * Assigns the Navigator field of a DocumentPreviewActivity from outside the activity.
 */
package com.evveria.app.ui.documents.preview;

import app.document.Navigator;

public final class DocumentPreviewInjector {

    public static void injectPresenter(DocumentPreviewActivity instance, Navigator presenter) {
        instance.presenter = presenter;
    }
}
