package app.di2;

/**
 * A shared factory with no state. Every get() creates a new jo.a_2 with its level set to NONE.
 */
public final class LoggingConfigProviderFactory implements wk.d_2<jo.a_2> {
  @Override
  public jo.a_2 get() {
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

  public static jo.a_2 proxyProvideLoggingConfig() {
    return wk.g_2.e(NetworkModule.provideLoggingInterceptorConfig());
  }
}
