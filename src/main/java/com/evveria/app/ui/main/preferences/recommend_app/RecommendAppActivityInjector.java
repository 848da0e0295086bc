/*
 * Sets RecommendAppActivity's package-private presenter field; onCreate calls the presenter, so
 * this must run before onCreate.
 */
package com.evveria.app.ui.main.preferences.recommend_app;

import app.recommend.RecommendAppNavigator;

public final class RecommendAppActivityInjector {

  public static void injectPresenter(final RecommendAppActivity target, final RecommendAppNavigator presenter) {
    target.presenter = presenter;
  }
}
