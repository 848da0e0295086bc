/*
 * Writes the activity's package-private presenter field from outside; this must happen before
 * onCreate runs.
 */
package com.evveria.app.ui.main.preferences.premium;

import app.ui.premium.PremiumNavigator;

public final class PremiumFeaturesInjector {
  public static void injectPresenter(PremiumFeaturesActivity target, PremiumNavigator presenter) {
    target.presenter = presenter;
  }
}
