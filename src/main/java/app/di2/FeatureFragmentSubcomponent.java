package app.di2;

import app.feature.FeatureFragment;

/**
 * Subcomponent for FeatureFragment; its Builder must name the same type argument.
 */
public interface FeatureFragmentSubcomponent extends uk.b_2<FeatureFragment> {
    interface Builder extends uk.b_2.a_2<FeatureFragment> {}
}
