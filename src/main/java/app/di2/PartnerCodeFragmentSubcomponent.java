/*
 * Declares two Dagger Android injectors: one for partner.code.PartnerCodeFragment and a nested one
 * for app.partner.PartnerCodeFragment. Each carries a Builder factory for its own class.
 */
package app.di2;

import partner.code.PartnerCodeFragment;

public interface PartnerCodeFragmentSubcomponent extends dagger.android.AndroidInjector<PartnerCodeFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<PartnerCodeFragment> {}

    interface PartnerCodeFragment2Subcomponent extends dagger.android.AndroidInjector<app.partner.PartnerCodeFragment> {

        interface Builder extends dagger.android.AndroidInjector.Factory<app.partner.PartnerCodeFragment> {
        }
    }
}
