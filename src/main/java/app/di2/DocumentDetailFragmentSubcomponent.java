/*
 * Injector for app.document.ui.DocumentDetailFragment, created through the nested Dagger Android
 * Builder.
 */
package app.di2;

public interface DocumentDetailFragmentSubcomponent extends dagger.android.AndroidInjector<app.document.ui.DocumentDetailFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.document.ui.DocumentDetailFragment> {
    }
}
