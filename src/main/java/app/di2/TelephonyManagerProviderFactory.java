package app.di2;

import android.app.Application;
import android.telephony.TelephonyManager;

/**
 * Supplies TelephonyManager from AppModule.provideTelephonyManager using the current Application.
 * This class caches nothing between get() calls.
 */
public final class TelephonyManagerProviderFactory implements wk.d_2<TelephonyManager> {
  private final cm.a_2<Application> application;

  public TelephonyManagerProviderFactory(cm.a_2<Application> application) {
    this.application = application;
  }

  @Override
  public TelephonyManager get() {
    return proxyProvideTelephonyManager(application.get());
  }

  public static TelephonyManagerProviderFactory create(cm.a_2<Application> application) {
    return new TelephonyManagerProviderFactory(application);
  }

  public static TelephonyManager proxyProvideTelephonyManager(Application application) {
    return wk.g_2.e(AppModule.provideTelephonyManager(application));
  }
}
