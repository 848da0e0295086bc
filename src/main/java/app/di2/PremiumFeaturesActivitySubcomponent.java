/*
 * Declares the Dagger Android injector for PremiumFeaturesActivity; Builder is the factory that
 * creates it per activity.
 */
package app.di2;

import com.evveria.app.ui.main.preferences.premium.PremiumFeaturesActivity;

public interface PremiumFeaturesActivitySubcomponent extends dagger.android.AndroidInjector<PremiumFeaturesActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<PremiumFeaturesActivity> {}
}
