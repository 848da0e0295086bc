/*
 * Dagger Android injector declaration for DocumentPreviewActivity; Builder is the factory that
 * creates it for each activity.
 */
package app.di2;

import com.evveria.app.ui.documents.preview.DocumentPreviewActivity;

public interface DocumentPreviewActivitySubcomponent extends dagger.android.AndroidInjector<DocumentPreviewActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<DocumentPreviewActivity> {
    }
}
