/*
 * Sets ConfirmChangePhoneActivity's package-private presenter field; it must run before that
 * activity's onCreate, which calls the presenter.
 */
package com.evveria.app.ui.main.preferences.profile.phone;

import app.profile.ProfileNavigator;

public final class ConfirmChangePhoneActivityInjector {

  public static void injectPresenter(final ConfirmChangePhoneActivity target, final ProfileNavigator presenter) {
    target.presenter = presenter;
  }
}
