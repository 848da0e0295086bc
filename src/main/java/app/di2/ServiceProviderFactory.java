package app.di2;

import android.content.SharedPreferences;

import app.util.TooltipPreferences;

/**
 * Supplies TooltipPreferences from AppModule.provideSettingsStore over the injected
 * SharedPreferences. No instance is kept between get() calls.
 */
public final class ServiceProviderFactory implements wk.d_2<TooltipPreferences> {
  private final cm.a_2<SharedPreferences> preferences;

  public ServiceProviderFactory(cm.a_2<SharedPreferences> preferences) {
    this.preferences = preferences;
  }

  @Override
  public TooltipPreferences get() {
    return proxyProvideService(preferences.get());
  }

  public static ServiceProviderFactory create(cm.a_2<SharedPreferences> preferences) {
    return new ServiceProviderFactory(preferences);
  }

  public static TooltipPreferences proxyProvideService(SharedPreferences preferences) {
    return wk.g_2.e(AppModule.provideSettingsStore(preferences));
  }
}
