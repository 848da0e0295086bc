package app.di2;

/**
 * Each get() asks the client and converter providers again and rebuilds through provideRetrofit.
 * Any reuse of the result depends on the caller, not on this class.
 */
public final class RetrofitProviderFactory implements wk.d_2<bp.v_2> {
  private final cm.a_2<wn.z_2> okHttpClient;

  private final cm.a_2<dp.a_2> converterFactory;

  public RetrofitProviderFactory(cm.a_2<wn.z_2> okHttpClient,
      cm.a_2<dp.a_2> converterFactory) {
    this.okHttpClient = okHttpClient;
    this.converterFactory = converterFactory;
  }

  @Override
  public bp.v_2 get() {
    return proxyProvideRetrofit(okHttpClient.get(), converterFactory.get());
  }

  public static RetrofitProviderFactory create(cm.a_2<wn.z_2> okHttpClient,
      cm.a_2<dp.a_2> converterFactory) {
    return new RetrofitProviderFactory(okHttpClient, converterFactory);
  }

  public static bp.v_2 proxyProvideRetrofit(wn.z_2 okHttpClient,
      dp.a_2 converterFactory) {
    return wk.g_2.e(NetworkModule.provideRetrofit(okHttpClient, converterFactory));
  }
}
