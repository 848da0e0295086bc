package app.di2;

import app.premium.PremiumPlansFragment;

/**
 * Subcomponent for PremiumPlansFragment; its Builder must name the same type argument.
 */
public interface PremiumPlansFragmentSubcomponent extends uk.b_2<PremiumPlansFragment> {
    interface Builder extends uk.b_2.a_2<PremiumPlansFragment> {}
}
