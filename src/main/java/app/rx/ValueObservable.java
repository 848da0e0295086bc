/*
 * Observable base whose subscription first lets a subclass emit through emitTo, then sends one
 * onNext with computeValue's result.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class ValueObservable<T> extends Observable<T> {
    @Override
    protected final void subscribeActual(Observer<? super T> sub) {
        emitTo(sub);
        // computeValue runs once per subscriber, after emitTo returns.
        sub.onNext(computeValue());
    }

    protected abstract T computeValue();

    protected abstract void emitTo(Observer<? super T> subscriber);
}
