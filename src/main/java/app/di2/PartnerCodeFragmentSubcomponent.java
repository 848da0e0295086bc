package app.di2;

import partner.code.PartnerCodeFragment;

/**
 * Subcomponent for PartnerCodeFragment; its Builder must name the same type argument.
 */
public interface PartnerCodeFragmentSubcomponent extends uk.b_2<PartnerCodeFragment> {
    interface Builder extends uk.b_2.a_2<PartnerCodeFragment> {}
}
