/*
 * Injector for app.partner2.PartnerFragment, paired with its Dagger Android Builder.
 */
package app.di2;

public interface PartnerFragmentSubcomponent extends dagger.android.AndroidInjector<app.partner2.PartnerFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.partner2.PartnerFragment> {
    }
}
