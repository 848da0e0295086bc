package app.di2;

/**
 * Subcomponent for PartnerCodeFragment; Builder must keep the same type argument.
 */
public interface PartnerCodeFragmentSubcomponent extends uk.b_2<app.partner.PartnerCodeFragment> {

    interface Builder extends uk.b_2.a_2<app.partner.PartnerCodeFragment> {
    }
}
