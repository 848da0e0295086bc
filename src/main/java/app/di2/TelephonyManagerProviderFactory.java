/*
 * Dagger factory for TelephonyManager: get() resolves the Application and passes it to
 * AppModule.provideTelephonyManager, rejecting a null result.
 */
package app.di2;

import android.app.Application;
import android.telephony.TelephonyManager;

public final class TelephonyManagerProviderFactory implements dagger.internal.Factory<TelephonyManager> {
  private final javax.inject.Provider<Application> application;

  public TelephonyManagerProviderFactory(javax.inject.Provider<Application> application) {
    this.application = application;
  }

  @Override
  public TelephonyManager get() {
    return proxyProvideTelephonyManager(application.get());
  }

  public static TelephonyManagerProviderFactory create(javax.inject.Provider<Application> application) {
    return new TelephonyManagerProviderFactory(application);
  }

  public static TelephonyManager proxyProvideTelephonyManager(Application application) {
    // The static proxy lets code that already holds the Application get the manager without a
    // provider; a null from AppModule fails here with an exception.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideTelephonyManager(application));
  }
}
