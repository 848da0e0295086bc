/*
 * Creates a LocationClient on each get call. It pulls an Application and a LocationConfig from its
 * two providers and passes them to LocationModule.provideLocationProvider. The static
 * provideLocationProvider can also be called directly with ready values, which bypasses the
 * providers.
 */
package app.di2;

import android.app.Application;
import app.location.LocationClient;
import app.location.LocationConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationClientFactory implements Factory<LocationClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocationConfig> locationConfigProvider;

  public LocationClientFactory(Provider<Application> applicationProvider,
      Provider<LocationConfig> locationConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.locationConfigProvider = locationConfigProvider;
  }

  @Override
  public LocationClient get() {
    // The Application is fetched before the config, and both are fetched anew on every call.
    return provideLocationProvider(applicationProvider.get(), locationConfigProvider.get());
  }

  public static LocationClientFactory create(Provider<Application> applicationProvider,
      Provider<LocationConfig> locationConfigProvider) {
    return new LocationClientFactory(applicationProvider, locationConfigProvider);
  }

  public static LocationClient provideLocationProvider(Application application,
      LocationConfig config) {
    // Throws NullPointerException if the module ever returns null, so callers never receive one.
    return Preconditions.checkNotNull(LocationModule.provideLocationProvider(application, config));
  }
}
