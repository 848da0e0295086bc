package app.di2;

import android.content.SharedPreferences;

import app.util.AppPreferences;

/**
 * Supplies AppPreferences from AppModule.providePreferencesHelper. Each get() resolves
 * SharedPreferences first, and this class caches nothing.
 */
public final class SharedPreferencesProviderFactory implements wk.d_2<AppPreferences> {
  private final cm.a_2<SharedPreferences> preferences;

  public SharedPreferencesProviderFactory(cm.a_2<SharedPreferences> preferences) {
    this.preferences = preferences;
  }

  @Override
  public AppPreferences get() {
    return proxyProvidePreferences(preferences.get());
  }

  public static SharedPreferencesProviderFactory create(
      cm.a_2<SharedPreferences> preferences) {
    return new SharedPreferencesProviderFactory(preferences);
  }

  public static AppPreferences proxyProvidePreferences(SharedPreferences preferences) {
    return wk.g_2.e(AppModule.providePreferencesHelper(preferences));
  }
}
