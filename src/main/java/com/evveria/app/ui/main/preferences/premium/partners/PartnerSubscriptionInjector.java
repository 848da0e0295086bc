/*
 * Assigns the activity's package-private presenter field; it must run before onCreate uses the
 * presenter.
 */
package com.evveria.app.ui.main.preferences.premium.partners;

import app.partner.PartnerCodeNavigator;

public final class PartnerSubscriptionInjector {
  public static void injectPresenter(PartnerSubscriptionActivity target,
      PartnerCodeNavigator presenter) {
    target.presenter = presenter;
  }
}
