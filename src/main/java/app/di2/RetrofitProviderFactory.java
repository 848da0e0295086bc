/*
 * Dagger factory for Retrofit: get() resolves the OkHttpClient and the GsonConverterFactory, in
 * that order, and passes both to NetworkModule.provideRetrofit through the static proxy, rejecting
 * a null result.
 */
package app.di2;

public final class RetrofitProviderFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClient;

  private final javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactory;

  public RetrofitProviderFactory(javax.inject.Provider<okhttp3.OkHttpClient> okHttpClient,
      javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactory) {
    this.okHttpClient = okHttpClient;
    this.converterFactory = converterFactory;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Nothing is cached, so each call resolves both providers again and builds a new Retrofit; any
    // sharing of the client or converter comes from those providers.
    return proxyProvideRetrofit(okHttpClient.get(), converterFactory.get());
  }

  public static RetrofitProviderFactory create(javax.inject.Provider<okhttp3.OkHttpClient> okHttpClient,
      javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactory) {
    return new RetrofitProviderFactory(okHttpClient, converterFactory);
  }

  public static retrofit2.Retrofit proxyProvideRetrofit(okhttp3.OkHttpClient okHttpClient,
      retrofit2.converter.gson.GsonConverterFactory converterFactory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofit(okHttpClient, converterFactory));
  }
}
