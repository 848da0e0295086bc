package app.di2;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Supplies SharedPreferences from AppModule.provideSharedPreferences using the current
 * Application. Nothing is stored here, so every get() calls the module again.
 */
public final class ApplicationSharedPreferencesFactory implements wk.d_2<SharedPreferences> {
  private final cm.a_2<Application> application;

  public ApplicationSharedPreferencesFactory(cm.a_2<Application> application) {
    this.application = application;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvideSharedPreferences(application.get());
  }

  public static ApplicationSharedPreferencesFactory create(cm.a_2<Application> application) {
    return new ApplicationSharedPreferencesFactory(application);
  }

  public static SharedPreferences proxyProvideSharedPreferences(Application application) {
    return wk.g_2.e(AppModule.provideSharedPreferences(application));
  }
}
