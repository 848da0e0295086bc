/*
 * Dagger Android injector for app.document.DocumentEventsFragment, with a Builder factory typed to
 * it.
 */
package app.di2;

import app.document.DocumentEventsFragment;

public interface DocumentEventsFragmentSubcomponent extends dagger.android.AndroidInjector<DocumentEventsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<DocumentEventsFragment> { }
}
