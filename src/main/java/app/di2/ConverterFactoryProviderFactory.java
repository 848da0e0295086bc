/*
 * Dagger factory that wraps the provided Gson in a Retrofit GsonConverterFactory; each get()
 * resolves Gson first and then builds the converter through the static proxy.
 */
package app.di2;

import com.google.gson.Gson;

public final class ConverterFactoryProviderFactory implements dagger.internal.Factory<retrofit2.converter.gson.GsonConverterFactory> {
  private final javax.inject.Provider<Gson> gson;

  public ConverterFactoryProviderFactory(javax.inject.Provider<Gson> gson) {
    this.gson = gson;
  }

  @Override
  public retrofit2.converter.gson.GsonConverterFactory get() {
    return proxyProvideConverterFactory(gson.get());
  }

  public static ConverterFactoryProviderFactory create(javax.inject.Provider<Gson> gson) {
    return new ConverterFactoryProviderFactory(gson);
  }

  public static retrofit2.converter.gson.GsonConverterFactory proxyProvideConverterFactory(Gson gson) {
    // GsonConverterFactory.create wraps the given Gson, so Retrofit request and response bodies
    // follow whatever configuration the supplied Gson carries.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.provideConverterFactory(gson));
  }
}
