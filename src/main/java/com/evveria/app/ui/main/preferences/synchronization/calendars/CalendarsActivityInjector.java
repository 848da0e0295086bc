/*
 * Sets CalendarsActivity's package-private presenter field; onCreate calls the presenter, so this
 * must run before onCreate.
 */
package com.evveria.app.ui.main.preferences.synchronization.calendars;

import calendar.CalendarsPresenter;

public final class CalendarsActivityInjector {

  public static void injectPresenter(final CalendarsActivity target, final CalendarsPresenter presenter) {
    target.presenter = presenter;
  }
}
