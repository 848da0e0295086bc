/*
 * Dagger factory for the OkHttpClient: get() resolves the logging interceptor and the
 * AuthInterceptor, in that order, and passes them to NetworkModule.provideOkHttpClient, which adds
 * the header and host-rewrite interceptors itself.
 */
package app.di2;

public final class OkHttpClientProviderFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptor;

  private final javax.inject.Provider<AuthInterceptor> authInterceptor;

  public OkHttpClientProviderFactory(javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptor,
      javax.inject.Provider<AuthInterceptor> authInterceptor) {
    this.loggingInterceptor = loggingInterceptor;
    this.authInterceptor = authInterceptor;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    return proxyProvideOkHttpClient(loggingInterceptor.get(), authInterceptor.get());
  }

  public static OkHttpClientProviderFactory create(javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptor,
      javax.inject.Provider<AuthInterceptor> authInterceptor) {
    return new OkHttpClientProviderFactory(loggingInterceptor, authInterceptor);
  }

  public static okhttp3.OkHttpClient proxyProvideOkHttpClient(okhttp3.logging.HttpLoggingInterceptor loggingInterceptor,
      AuthInterceptor authInterceptor) {
    // provideOkHttpClient builds a new client on each call, so each get() here yields a separate
    // client with its own connection pool; a null result is rejected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpClient(loggingInterceptor, authInterceptor));
  }
}
