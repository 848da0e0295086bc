/*
 * Dagger factory that supplies TooltipPreferences: get() resolves SharedPreferences and passes
 * them to AppModule.provideSettingsStore through proxyProvideService.
 */
package app.di2;

import android.content.SharedPreferences;

import app.util.TooltipPreferences;

public final class ServiceProviderFactory implements dagger.internal.Factory<TooltipPreferences> {
  private final javax.inject.Provider<SharedPreferences> preferences;

  public ServiceProviderFactory(javax.inject.Provider<SharedPreferences> preferences) {
    this.preferences = preferences;
  }

  @Override
  public TooltipPreferences get() {
    return proxyProvideService(preferences.get());
  }

  public static ServiceProviderFactory create(javax.inject.Provider<SharedPreferences> preferences) {
    return new ServiceProviderFactory(preferences);
  }

  public static TooltipPreferences proxyProvideService(SharedPreferences preferences) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideSettingsStore(preferences));
  }
}
