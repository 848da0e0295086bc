/*
 * Dagger Android injector for CropFragment, with a matching Builder factory.
 */
package app.di2;

import app.crop.CropFragment;

public interface CropFragmentSubcomponent extends dagger.android.AndroidInjector<CropFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<CropFragment> {}
}
