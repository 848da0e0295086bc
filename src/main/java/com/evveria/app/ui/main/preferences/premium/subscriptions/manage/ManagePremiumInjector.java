/*
 * Field setters for ManagePremiumActivity that write router, presenter and the ViewModelProvider
 * factory into its package-private fields. They must run before onCreate, because setupViewModel
 * reads the factory there.
 */
package com.evveria.app.ui.main.preferences.premium.subscriptions.manage;

import androidx.lifecycle.ViewModelProvider;

import presentation.ManagePremiumPresenter;
import app.util.AppPreferences;

public final class ManagePremiumInjector {
  public static void injectRouter(ManagePremiumActivity target, AppPreferences router) {
    target.router = router;
  }

  public static void injectPresenter(ManagePremiumActivity target, ManagePremiumPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectViewModelFactory(ManagePremiumActivity target,
      ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
