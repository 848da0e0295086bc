/*
 * Dagger factory that supplies a NotificationHelper: each get() pulls the Application from its
 * provider and passes it to AppModule.provideAppInfo through the static proxy, which can also be
 * called directly.
 */
package app.di2;

import android.app.Application;

import app.util.NotificationHelper;

public final class ApplicationProviderFactory implements dagger.internal.Factory<NotificationHelper> {
  private final javax.inject.Provider<Application> application;

  public ApplicationProviderFactory(javax.inject.Provider<Application> application) {
    this.application = application;
  }

  @Override
  public NotificationHelper get() {
    return proxyProvideAppInfo(application.get());
  }

  public static ApplicationProviderFactory create(javax.inject.Provider<Application> application) {
    return new ApplicationProviderFactory(application);
  }

  public static NotificationHelper proxyProvideAppInfo(Application application) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing helper fails
    // here rather than later where it is used.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideAppInfo(application));
  }
}
