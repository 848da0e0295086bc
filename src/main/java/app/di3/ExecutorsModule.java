/*
 * Hands out RxJava schedulers: computation and io come from Schedulers and the main thread from
 * AndroidSchedulers, each being the library's shared instance.
 */
package app.di3;

import io.reactivex.Scheduler;

public class ExecutorsModule {
    public Scheduler provideComputationScheduler() {
        return io.reactivex.schedulers.Schedulers.computation();
    }

    public Scheduler provideIoScheduler() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    public Scheduler provideMainScheduler() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
