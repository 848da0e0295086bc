/*
 * Provides static setters that assign BaseActivity's protected and package-private collaborators
 * from outside the class. It must live in the same package for that access to work, and it must
 * run before the tooltip methods.
 */
package com.evveria.app.base;

import app.util.AnalyticsHelper;
import app.util.ConnectivityLiveData;
import app.util.TooltipPreferences;

public final class BaseActivityAccessor {

  public static void setTourListener(BaseActivity baseActivity, AnalyticsHelper tourListener) {
    baseActivity.tourListener = tourListener;
  }

  public static void setTourController(BaseActivity baseActivity, ConnectivityLiveData tourController) {
    baseActivity.tourController = tourController;
  }

  public static void setTooltipManager(BaseActivity baseActivity, TooltipPreferences tooltipManager) {
    baseActivity.tooltipManager = tooltipManager;
  }

}
