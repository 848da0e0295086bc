package com.evveria.app.ui.events.search;

import app.di3.ExecutorsModule;

import app.navigation2.EventNavigator;

public final class SearchEventsActivityInjector {
  /**
   * Sets the package-private presenter field. Call this before onCreate.
   */
  public static void injectPresenter(SearchEventsActivity activity, EventNavigator presenter) {
    activity.presenter = presenter;
  }

  /**
   * Sets schedulers. Call this before onCreate, because setupSearchView needs its schedulers.
   */
  public static void injectSchedulers(SearchEventsActivity activity, ExecutorsModule schedulers) {
    activity.schedulers = schedulers;
  }
}
