/*
 * Assigns dependencies into the package-private fields of SearchPublicGroupsFragment, one static
 * setter per field, so an injector outside the fragment can fill them without a constructor. Each
 * setter writes the value as given, with no null check. All of them must run before the fragment's
 * onViewCreated, which uses the factory, location objects, repository and schedulers.
 */
package groupsearch;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import app.di3.ExecutorsModule;
import app.location.LocationClient;
import app.util.AnalyticsHelper;
import app.util.DistanceFormatter;

public final class SearchPublicGroupsFragmentInjector {
  public static void setDataSource(SearchPublicGroupsFragment instance, AnalyticsHelper dataSource) {
    instance.dataSource = dataSource;
  }

  public static void setRepository(SearchPublicGroupsFragment instance,
      DistanceFormatter repository) {
    instance.repository = repository;
  }

  public static void setBackgroundScheduler(SearchPublicGroupsFragment instance,
      ExecutorsModule backgroundScheduler) {
    // Supplies the main scheduler that location results are observed on.
    instance.backgroundScheduler = backgroundScheduler;
  }

  public static void setLocationProvider(SearchPublicGroupsFragment instance,
      LocationClient locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void setLocationRequest(SearchPublicGroupsFragment instance,
      LocationRequest locationRequest) {
    instance.locationRequest = locationRequest;
  }

  public static void setLocationSettingsRequest(SearchPublicGroupsFragment instance,
      LocationSettingsRequest locationSettingsRequest) {
    instance.locationSettingsRequest = locationSettingsRequest;
  }

  public static void setNavigator(SearchPublicGroupsFragment instance, GroupNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void setUiScheduler(SearchPublicGroupsFragment instance,
      ExecutorsModule uiScheduler) {
    // Supplies both schedulers of the search-text stream.
    instance.uiScheduler = uiScheduler;
  }

  public static void setViewModelFactory(SearchPublicGroupsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Used by onViewCreated to build SearchPublicGroupsViewModel through ViewModelProvider.
    instance.viewModelFactory = viewModelFactory;
  }
}
