/*
 * Lets callback-style code drive RxJava: to wraps an ObservableEmitter, so whatever reports
 * through the callback feeds that Observable.
 */
package callbacks;

import io.reactivex.ObservableEmitter;

/** The outcome of an asynchronous step: its value, or the error it ended with. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(Throwable error);

    /** A callback that hands its outcome to an Observable's emitter (one value, then completion). */
    static <T> ResultCallback<T> to(ObservableEmitter<T> emitter) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                emitter.onNext(result);
                // Completing right after the value makes the Observable single-shot; the finished
                // emitter ignores any later onSuccess or onError.
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                // tryOnError drops an error that arrives after completion or disposal instead of
                // passing it to the global RxJavaPlugins handler.
                emitter.tryOnError(error);
            }
        };
    }
}
