package app.di3;

import io.reactivex.Scheduler;

/**
 * Holds no state; every call makes the static factory call again.
 */
public class ExecutorsModule {
    public Scheduler provideIoScheduler() {
        return io.reactivex.schedulers.Schedulers.a();
    }

    public Scheduler provideMainScheduler() {
        return io.reactivex.schedulers.Schedulers.c();
    }

    public Scheduler provideComputationScheduler() {
        return io.reactivex.android.schedulers.AndroidSchedulers.c();
    }
}
