/*
 * Dagger Android injector for PremiumPlansFragment, with a Builder factory typed to it.
 */
package app.di2;

import app.premium.PremiumPlansFragment;

public interface PremiumPlansFragmentSubcomponent extends dagger.android.AndroidInjector<PremiumPlansFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<PremiumPlansFragment> {}
}
