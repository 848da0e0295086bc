package app.di2;

import android.app.Application;

import com.google.android.libraries.places.compat.GeoDataClient;

/**
 * Each get() passes the current Application to Places.getGeoDataClient through NetworkModule. This
 * class keeps no client between calls.
 */
public final class GeoDataClientProviderFactory implements wk.d_2<GeoDataClient> {
  private final cm.a_2<Application> application;

  public GeoDataClientProviderFactory(cm.a_2<Application> application) {
    this.application = application;
  }

  @Override
  public GeoDataClient get() {
    return proxyProvideGeoDataClient(application.get());
  }

  public static GeoDataClientProviderFactory create(cm.a_2<Application> application) {
    return new GeoDataClientProviderFactory(application);
  }

  public static GeoDataClient proxyProvideGeoDataClient(Application application) {
    return wk.g_2.e(NetworkModule.provideGeoDataClient(application));
  }
}
