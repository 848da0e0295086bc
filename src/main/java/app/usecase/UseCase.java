/*
 * All four entry points call buildUseCase again with the given params, so each call yields a fresh
 * Observable from the subclass; none of them adds schedulers or subscribes.
 */
package app.usecase;

import io.reactivex.Observable;

/**
 * Base of the use cases: a subclass builds its Observable in buildUseCase; callers get it through
 * execute (or run, create, createObservable) and schedule it themselves.
 */
public abstract class UseCase<P, R> {

    protected abstract Observable<R> buildUseCase(P params);

    public Observable<R> execute(P params) {
        return buildUseCase(params);
    }

    public Observable<R> run(P params) {
        return buildUseCase(params);
    }

    public Observable<R> create(P params) {
        return buildUseCase(params);
    }

    public Observable<R> createObservable(P params) {
        return buildUseCase(params);
    }
}
