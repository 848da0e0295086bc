package app.di2;

import app.lanvora.LanvoRaFragment;

/**
 * Subcomponent for LanvoRaFragment; its Builder must name the same type argument.
 */
public interface LanvoRaFragmentSubcomponent extends uk.b_2<LanvoRaFragment> {
    interface Builder extends uk.b_2.a_2<LanvoRaFragment> { }
}
