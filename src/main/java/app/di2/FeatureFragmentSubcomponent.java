/*
 * Dagger Android injector for FeatureFragment, with a matching Builder factory.
 */
package app.di2;

import app.feature.FeatureFragment;

public interface FeatureFragmentSubcomponent extends dagger.android.AndroidInjector<FeatureFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<FeatureFragment> {}
}
