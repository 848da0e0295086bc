/*
 * Sets the preferences, navigator and view-model factory on an AgendaFragment; this must happen
 * before onViewCreated, which reads the preferences and the factory.
 */
package agenda;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.EventNavigator;

import app.util.AppPreferences;

public final class AgendaFragmentInjector {
  public static void injectRepository(AgendaFragment instance, AppPreferences repository) {
    instance.preferences = repository;
  }

  public static void injectNavigator(AgendaFragment instance, EventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(AgendaFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
