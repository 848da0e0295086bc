/*
 * Dagger Android injector for ScanningDocumentActivity, with a nested Builder factory typed to
 * that same activity.
 */
package app.di2;

import com.evveria.app.ui.documents.scanning.ScanningDocumentActivity;

public interface ScanningDocumentActivitySubcomponent extends dagger.android.AndroidInjector<ScanningDocumentActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ScanningDocumentActivity> {}
}
