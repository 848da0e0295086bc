package app.di2;

/**
 * A shared factory with no state. Every get() creates a new HttpLoggingInterceptor with its level set to NONE.
 */
public final class LoggingConfigProviderFactory implements dagger.internal.Factory<okhttp3.logging.HttpLoggingInterceptor> {
  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return proxyProvideLoggingConfig();
  }

  public static LoggingConfigProviderFactory create() {
    return Holder.instance();
  }

  private static final class Holder {
    private static final LoggingConfigProviderFactory INSTANCE = new LoggingConfigProviderFactory();

    private static LoggingConfigProviderFactory instance() {
      return INSTANCE;
    }
  } // common modules are stateless

  public static okhttp3.logging.HttpLoggingInterceptor proxyProvideLoggingConfig() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.provideLoggingInterceptorConfig());
  }
}
