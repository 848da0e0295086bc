/*
 * Stateless Dagger factory for Gson whose one shared factory object lives in a lazily loaded
 * holder class.
 */
package app.di2;

import com.google.gson.Gson;

public final class GsonProviderFactory implements dagger.internal.Factory<Gson> {
  @Override
  public Gson get() {
    // Each get() still builds a new Gson, since provideGson runs GsonBuilder.create on every call.
    return proxyProvideGson();
  }

  public static GsonProviderFactory create() {
    // The JVM loads Holder, and so creates INSTANCE, only on the first create() call; later calls
    // return that same object.
    return Holder.instance();
  }

  private static final class Holder {
    private static final GsonProviderFactory INSTANCE = new GsonProviderFactory();                          ;

    private static GsonProviderFactory instance() {
      return INSTANCE;
    }
  } // common modules are stateless

  public static Gson proxyProvideGson() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.provideGson());
  }
}
