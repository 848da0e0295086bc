package app.places;

import com.google.android.libraries.places.compat.GeoDataClient;

import com.evveria.app.ui.places.PlacesViewModel;

import cm.a_2;

import wk.d_2;

public final class PlacesPresenterFactory implements d_2<PlacesViewModel> {
  private final a_2<GeoDataClient> geoDataClientProvider;

  public PlacesPresenterFactory(a_2<GeoDataClient> geoDataClientProvider) {
    this.geoDataClientProvider = geoDataClientProvider;
  }

  public static PlacesPresenterFactory create(a_2<GeoDataClient> geoDataClientProvider) {
    return new PlacesPresenterFactory(geoDataClientProvider);
  }

  public static PlacesViewModel newInstance(GeoDataClient geoDataClient) {
    return new PlacesViewModel(geoDataClient);
  }

  /**
   * Each call builds a new PlacesViewModel from the provider's current GeoDataClient; nothing is
   * cached here.
   */
  @Override
  public PlacesViewModel get() {
    return newInstance(geoDataClientProvider.get());
  }
}
