package app.di2;

/**
 * Each get() resolves both interceptors and then builds a client through NetworkModule. The
 * interceptor order is fixed there, not here, and no client is kept between calls.
 */
public final class OkHttpClientProviderFactory implements wk.d_2<wn.z_2> {
  private final cm.a_2<jo.a_2> loggingInterceptor;

  private final cm.a_2<AuthInterceptor> authInterceptor;

  public OkHttpClientProviderFactory(cm.a_2<jo.a_2> loggingInterceptor,
      cm.a_2<AuthInterceptor> authInterceptor) {
    this.loggingInterceptor = loggingInterceptor;
    this.authInterceptor = authInterceptor;
  }

  @Override
  public wn.z_2 get() {
    return proxyProvideOkHttpClient(loggingInterceptor.get(), authInterceptor.get());
  }

  public static OkHttpClientProviderFactory create(cm.a_2<jo.a_2> loggingInterceptor,
      cm.a_2<AuthInterceptor> authInterceptor) {
    return new OkHttpClientProviderFactory(loggingInterceptor, authInterceptor);
  }

  public static wn.z_2 proxyProvideOkHttpClient(jo.a_2 loggingInterceptor,
      AuthInterceptor authInterceptor) {
    return wk.g_2.e(NetworkModule.provideOkHttpClient(loggingInterceptor, authInterceptor));
  }
}
