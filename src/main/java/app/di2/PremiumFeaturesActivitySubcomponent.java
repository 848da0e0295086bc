package app.di2;

import com.evveria.app.ui.main.preferences.premium.PremiumFeaturesActivity;

/**
 * Subcomponent for PremiumFeaturesActivity; Builder must keep the same type argument.
 */
public interface PremiumFeaturesActivitySubcomponent extends uk.b_2<PremiumFeaturesActivity> {
    interface Builder extends uk.b_2.a_2<PremiumFeaturesActivity> {}
}
