/*
 * Writes the activity's package-private presenter field, used throughout FamilyActivity.
 */
package com.evveria.app.ui.family;

import app.family.FamilyNavigator;

public final class FamilyActivityInjector {
  public static void injectPresenter(FamilyActivity activity, FamilyNavigator presenter) {
    activity.presenter = presenter;
  }
}
