/*
 * Sets the package-private repository field of a CalendarViewModel after construction.
 */
package ui;

import app.util.AppPreferences;

public final class CalendarViewModelMembersInjector {
  public static void injectRepository(CalendarViewModel instance, AppPreferences repository) {
    instance.repository = repository;
  }
}
