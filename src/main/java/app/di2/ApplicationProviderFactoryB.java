/*
 * Dagger factory that supplies a ShortcutHelper: get() resolves the Application and builds the
 * result with AppModule.provideConnectivity, reached through proxyProvideService.
 */
package app.di2;

import android.app.Application;

import app.util.ShortcutHelper;

public final class ApplicationProviderFactoryB implements dagger.internal.Factory<ShortcutHelper> {
  private final javax.inject.Provider<Application> application;

  public ApplicationProviderFactoryB(javax.inject.Provider<Application> application) {
    this.application = application;
  }

  @Override
  public ShortcutHelper get() {
    return proxyProvideService(application.get());
  }

  public static ApplicationProviderFactoryB create(javax.inject.Provider<Application> application) {
    return new ApplicationProviderFactoryB(application);
  }

  public static ShortcutHelper proxyProvideService(Application application) {
    // A null from the module method is rejected with an exception by checkNotNullFromProvides
    // instead of being handed to the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideConnectivity(application));
  }
}
