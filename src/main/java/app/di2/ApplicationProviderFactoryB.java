package app.di2;

import android.app.Application;

import app.util.ShortcutHelper;

/**
 * Supplies ShortcutHelper through AppModule.provideConnectivity. Each get() calls the module again
 * with no caching in this class.
 */
public final class ApplicationProviderFactoryB implements wk.d_2<ShortcutHelper> {
  private final cm.a_2<Application> application;

  public ApplicationProviderFactoryB(cm.a_2<Application> application) {
    this.application = application;
  }

  @Override
  public ShortcutHelper get() {
    return proxyProvideService(application.get());
  }

  public static ApplicationProviderFactoryB create(cm.a_2<Application> application) {
    return new ApplicationProviderFactoryB(application);
  }

  public static ShortcutHelper proxyProvideService(Application application) {
    return wk.g_2.e(AppModule.provideConnectivity(application));
  }
}
