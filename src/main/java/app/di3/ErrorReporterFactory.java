package app.di3;

public final class ErrorReporterFactory implements wk.d_2<NetworkResultWrapper> {
    private final cm.a_2<ErrorHandler> handlerProvider;

    public ErrorReporterFactory(cm.a_2<ErrorHandler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    public static ErrorReporterFactory create(cm.a_2<ErrorHandler> handlerProvider) {
        return new ErrorReporterFactory(handlerProvider);
    }

    public static NetworkResultWrapper newInstance(ErrorHandler errorHandler) {
        return new NetworkResultWrapper(errorHandler);
    }

    /**
     * Each get() builds a new NetworkResultWrapper around whatever handler the provider returns at
     * that moment.
     */
    @Override
    public NetworkResultWrapper get() {
        return newInstance(handlerProvider.get());
    }
}
