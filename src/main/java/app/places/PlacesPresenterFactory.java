/*
 * Dependency-injection factory for PlacesViewModel. Each get call pulls a GeoDataClient from the
 * stored provider and passes it to newInstance, which builds a new view model. create only wraps
 * the provider, the same as the constructor.
 */
package app.places;

import com.google.android.libraries.places.compat.GeoDataClient;

import com.evveria.app.ui.places.PlacesViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlacesPresenterFactory implements Factory<PlacesViewModel> {
  private final Provider<GeoDataClient> geoDataClientProvider;

  public PlacesPresenterFactory(Provider<GeoDataClient> geoDataClientProvider) {
    this.geoDataClientProvider = geoDataClientProvider;
  }

  public static PlacesPresenterFactory create(Provider<GeoDataClient> geoDataClientProvider) {
    return new PlacesPresenterFactory(geoDataClientProvider);
  }

  public static PlacesViewModel newInstance(GeoDataClient geoDataClient) {
    return new PlacesViewModel(geoDataClient);
  }

  @Override
  public PlacesViewModel get() {
    return newInstance(geoDataClientProvider.get());
  }
}
