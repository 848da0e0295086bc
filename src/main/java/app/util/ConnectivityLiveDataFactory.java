/*
 * Dagger factory that builds a ConnectivityLiveData from an injected Application provider. get
 * resolves the Application on each call and passes it to newInstance, so every call yields a new
 * instance; newInstance also builds one directly from an Application.
 */
package app.util;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConnectivityLiveDataFactory implements Factory<ConnectivityLiveData> {
  private final Provider<Application> applicationProvider;

  public ConnectivityLiveDataFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityLiveData get() {
    return newInstance(applicationProvider.get());
  }

  public static ConnectivityLiveDataFactory create(Provider<Application> applicationProvider) {
    return new ConnectivityLiveDataFactory(applicationProvider);
  }

  public static ConnectivityLiveData newInstance(Application application) {
    return new ConnectivityLiveData(application);
  }
}
