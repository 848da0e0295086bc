package app.di2;

import partner.code.PartnerCodeFragment;

/**
 * Subcomponent for PartnerCodeFragment; its Builder must name the same type argument.
 */
public interface PartnerCodeFragmentSubcomponent extends dagger.android.AndroidInjector<PartnerCodeFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<PartnerCodeFragment> {}
}
