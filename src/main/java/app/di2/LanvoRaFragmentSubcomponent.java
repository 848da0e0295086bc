package app.di2;

import app.lanvora.LanvoRaFragment;

/**
 * Subcomponent for LanvoRaFragment; its Builder must name the same type argument.
 */
public interface LanvoRaFragmentSubcomponent extends dagger.android.AndroidInjector<LanvoRaFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<LanvoRaFragment> { }
}
