package app.di2;

/**
 * Subcomponent for PartnerFragment; Builder must keep the same type argument.
 */
public interface PartnerFragmentSubcomponent extends uk.b_2<app.partner2.PartnerFragment> {

    interface Builder extends uk.b_2.a_2<app.partner2.PartnerFragment> {
    }
}
