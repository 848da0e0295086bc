/*
 * Dagger Android injector for documentdetails.DocumentDetailsFragment, with a Builder factory
 * typed to it.
 */
package app.di2;

import documentdetails.DocumentDetailsFragment;

public interface DocumentDetailsFragmentSubcomponent extends dagger.android.AndroidInjector<DocumentDetailsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<DocumentDetailsFragment> { }
}
