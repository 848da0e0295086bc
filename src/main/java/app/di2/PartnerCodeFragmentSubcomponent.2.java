package app.di2;

/**
 * Subcomponent for PartnerCodeFragment; Builder must keep the same type argument.
 */
public interface PartnerCodeFragmentSubcomponent extends dagger.android.AndroidInjector<app.partner.PartnerCodeFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.partner.PartnerCodeFragment> {
    }
}
