/*
 * Dagger factory that supplies SharedPreferences by resolving the Application and passing it to
 * AppModule.provideSharedPreferences, with a null result rejected.
 */
package app.di2;

import android.app.Application;
import android.content.SharedPreferences;

public final class ApplicationSharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final javax.inject.Provider<Application> application;

  public ApplicationSharedPreferencesFactory(javax.inject.Provider<Application> application) {
    this.application = application;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here: every get() asks the provider and the module again, so whether
    // callers share one SharedPreferences object depends on the provider and AppModule.
    return proxyProvideSharedPreferences(application.get());
  }

  public static ApplicationSharedPreferencesFactory create(javax.inject.Provider<Application> application) {
    return new ApplicationSharedPreferencesFactory(application);
  }

  public static SharedPreferences proxyProvideSharedPreferences(Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideSharedPreferences(application));
  }
}
