package app.di2;

import app.util.ConnectivityLiveData;

/**
 * Each get() constructs a new AuthInterceptor bound to the current ConnectivityLiveData. One
 * instance is shared only if a caller caches it.
 */
public final class AuthInterceptorProviderFactory implements wk.d_2<AuthInterceptor> {
  private final cm.a_2<ConnectivityLiveData> connectivity;

  public AuthInterceptorProviderFactory(cm.a_2<ConnectivityLiveData> connectivity) {
    this.connectivity = connectivity;
  }

  @Override
  public AuthInterceptor get() {
    return proxyProvideAuthInterceptor(connectivity.get());
  }

  public static AuthInterceptorProviderFactory create(
      cm.a_2<ConnectivityLiveData> connectivity) {
    return new AuthInterceptorProviderFactory(connectivity);
  }

  public static AuthInterceptor proxyProvideAuthInterceptor(ConnectivityLiveData connectivity) {
    return wk.g_2.e(NetworkModule.provideAuthInterceptor(connectivity));
  }
}
