/*
 * Sets the preferences into a FamilyViewModel after it is constructed.
 */
package agenda;

import app.util.AppPreferences;

public final class AgendaPresenterInjector {
  public static void injectRepository(FamilyViewModel instance, AppPreferences repository) {
    instance.selection = repository;
  }
}
