/*
 * Builds a LocationSettingsRequest on each get from a LocationRequest supplied by its provider,
 * delegating to LocationModule.provideLocationSettingsRequest. The request is fetched per call. A
 * provider that builds new requests therefore puts a new request inside each settings request.
 */
package app.di2;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationSettingsFactory implements Factory<LocationSettingsRequest> {
  private final Provider<LocationRequest> locationRequestProvider;

  public LocationSettingsFactory(Provider<LocationRequest> locationRequestProvider) {
    this.locationRequestProvider = locationRequestProvider;
  }

  @Override
  public LocationSettingsRequest get() {
    // The provider is read here, at get time, not at construction.
    return provideLocationSettingsRequest(locationRequestProvider.get());
  }

  public static LocationSettingsFactory create(Provider<LocationRequest> locationRequestProvider) {
    return new LocationSettingsFactory(locationRequestProvider);
  }

  public static LocationSettingsRequest provideLocationSettingsRequest(
      LocationRequest locationRequest) {
    // A null result from the module raises NullPointerException rather than reaching callers.
    return Preconditions.checkNotNull(LocationModule.provideLocationSettingsRequest(locationRequest));
  }
}
