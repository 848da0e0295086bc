/*
 * Dagger factory for the Places GeoDataClient: get() resolves the Application and passes it to
 * NetworkModule.provideGeoDataClient, rejecting a null result.
 */
package app.di2;

import android.app.Application;

import com.google.android.libraries.places.compat.GeoDataClient;

public final class GeoDataClientProviderFactory implements dagger.internal.Factory<GeoDataClient> {
  private final javax.inject.Provider<Application> application;

  public GeoDataClientProviderFactory(javax.inject.Provider<Application> application) {
    this.application = application;
  }

  @Override
  public GeoDataClient get() {
    return proxyProvideGeoDataClient(application.get());
  }

  public static GeoDataClientProviderFactory create(javax.inject.Provider<Application> application) {
    return new GeoDataClientProviderFactory(application);
  }

  public static GeoDataClient proxyProvideGeoDataClient(Application application) {
    // NetworkModule hands the Application to Places.getGeoDataClient, so the client is bound to
    // the application context and not to any activity.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.provideGeoDataClient(application));
  }
}
