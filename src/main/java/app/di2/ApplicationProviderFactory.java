package app.di2;

import android.app.Application;

import app.util.NotificationHelper;

/**
 * Supplies NotificationHelper from AppModule.provideAppInfo; nothing is cached here, so every
 * get() calls the module again.
 */
public final class ApplicationProviderFactory implements wk.d_2<NotificationHelper> {
  private final cm.a_2<Application> application;

  public ApplicationProviderFactory(cm.a_2<Application> application) {
    this.application = application;
  }

  @Override
  public NotificationHelper get() {
    return proxyProvideAppInfo(application.get());
  }

  public static ApplicationProviderFactory create(cm.a_2<Application> application) {
    return new ApplicationProviderFactory(application);
  }

  public static NotificationHelper proxyProvideAppInfo(Application application) {
    return wk.g_2.e(AppModule.provideAppInfo(application));
  }
}
