/*
 * Dagger Android injector for DocumentDrawFragment, with a matching Builder factory.
 */
package app.di2;

import app.group.drawing.DocumentDrawFragment;

public interface DocumentDrawFragmentSubcomponent extends dagger.android.AndroidInjector<DocumentDrawFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<DocumentDrawFragment> { }
}
