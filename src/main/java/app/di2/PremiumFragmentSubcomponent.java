/*
 * Dagger Android injector for app.ui.premium.PremiumFragment, with its factory in Builder.
 */
package app.di2;

public interface PremiumFragmentSubcomponent extends dagger.android.AndroidInjector<app.ui.premium.PremiumFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.ui.premium.PremiumFragment> {
    }
}
