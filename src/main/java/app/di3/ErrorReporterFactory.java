/*
 * Builds NetworkResultWrapper objects for injection. get takes an ErrorHandler from the stored
 * provider and passes it through newInstance to the wrapper's constructor, so each call returns a
 * new wrapper bound to whichever handler the provider supplies.
 */
package app.di3;

public final class ErrorReporterFactory implements dagger.internal.Factory<NetworkResultWrapper> {
    private final javax.inject.Provider<ErrorHandler> handlerProvider;

    public ErrorReporterFactory(javax.inject.Provider<ErrorHandler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    public static ErrorReporterFactory create(javax.inject.Provider<ErrorHandler> handlerProvider) {
        return new ErrorReporterFactory(handlerProvider);
    }

    public static NetworkResultWrapper newInstance(ErrorHandler errorHandler) {
        return new NetworkResultWrapper(errorHandler);
    }

    @Override
    public NetworkResultWrapper get() {
        return newInstance(handlerProvider.get());
    }
}
