/*
 * Dagger factory for AuthInterceptor: get() resolves the ConnectivityLiveData and hands it to
 * NetworkModule.provideAuthInterceptor, with the result checked for null.
 */
package app.di2;

import app.util.ConnectivityLiveData;

public final class AuthInterceptorProviderFactory implements dagger.internal.Factory<AuthInterceptor> {
  private final javax.inject.Provider<ConnectivityLiveData> connectivity;

  public AuthInterceptorProviderFactory(javax.inject.Provider<ConnectivityLiveData> connectivity) {
    this.connectivity = connectivity;
  }

  @Override
  public AuthInterceptor get() {
    return proxyProvideAuthInterceptor(connectivity.get());
  }

  public static AuthInterceptorProviderFactory create(
      javax.inject.Provider<ConnectivityLiveData> connectivity) {
    return new AuthInterceptorProviderFactory(connectivity);
  }

  public static AuthInterceptor proxyProvideAuthInterceptor(ConnectivityLiveData connectivity) {
    // provideAuthInterceptor returns a new AuthInterceptor on each call, so every get() yields a
    // distinct interceptor around the same kind of connectivity source.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.provideAuthInterceptor(connectivity));
  }
}
