/*
 * Dagger factory that supplies AppPreferences: each get() resolves SharedPreferences and hands
 * them to AppModule.providePreferencesHelper, with a null result rejected by an exception.
 */
package app.di2;

import android.content.SharedPreferences;

import app.util.AppPreferences;

public final class SharedPreferencesProviderFactory implements dagger.internal.Factory<AppPreferences> {
  private final javax.inject.Provider<SharedPreferences> preferences;

  public SharedPreferencesProviderFactory(javax.inject.Provider<SharedPreferences> preferences) {
    this.preferences = preferences;
  }

  @Override
  public AppPreferences get() {
    return proxyProvidePreferences(preferences.get());
  }

  public static SharedPreferencesProviderFactory create(
      javax.inject.Provider<SharedPreferences> preferences) {
    return new SharedPreferencesProviderFactory(preferences);
  }

  public static AppPreferences proxyProvidePreferences(SharedPreferences preferences) {
    // The static proxy takes an already resolved SharedPreferences, so code holding one can build
    // AppPreferences without going through the provider.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.providePreferencesHelper(preferences));
  }
}
