package app.di2;

import com.google.gson.Gson;

/**
 * Each get() pulls a Gson from its provider first, so the converter factory wraps whatever that
 * provider returns.
 */
public final class ConverterFactoryProviderFactory implements wk.d_2<dp.a_2> {
  private final cm.a_2<Gson> gson;

  public ConverterFactoryProviderFactory(cm.a_2<Gson> gson) {
    this.gson = gson;
  }

  @Override
  public dp.a_2 get() {
    return proxyProvideConverterFactory(gson.get());
  }

  public static ConverterFactoryProviderFactory create(cm.a_2<Gson> gson) {
    return new ConverterFactoryProviderFactory(gson);
  }

  public static dp.a_2 proxyProvideConverterFactory(Gson gson) {
    return wk.g_2.e(NetworkModule.provideConverterFactory(gson));
  }
}
